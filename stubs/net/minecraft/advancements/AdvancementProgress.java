// Stand-in of Minecraft's AdvancementProgress: which criteria are done; done when all are.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdvancementProgress {
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();

	public AdvancementProgress(Advancement advancement) {
		for (String criterion : advancement.m_138325_())
			criteria.put(criterion, false);
	}

	public boolean m_8193_() {
		// This stub needs every criterion granted, while Minecraft needs one granted criterion per
		// requirement group.
		return !criteria.isEmpty() && !criteria.containsValue(false);
	}

	public Iterable<String> m_8219_() {
		return criteria.entrySet().stream().filter(entry -> !entry.getValue()).map(Map.Entry::getKey).toList();
	}

	public boolean m_8196_(String criterion) {
		return criteria.replace(criterion, false, true);
	}
}
