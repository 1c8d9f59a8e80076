// Stand-in of Minecraft's EntitySelector: a player name or UUID, or @p/@a/@e/@s/@r with the
// options type=, name=, nbt= (a partial match of the entity's saved data), distance= and limit=.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class EntitySelector {
	private final String text;
	private final char kind;
	private final boolean playersOnly;
	private final List<Predicate<Entity>> filters = new ArrayList<>();
	private Double minDistance, maxDistance;
	private int limit;

	public EntitySelector(String text, boolean playersOnly) throws CommandSyntaxException {
		this.text = text;
		this.kind = text.startsWith("@") && text.length() > 1 ? text.charAt(1) : 0;
		this.playersOnly = playersOnly || kind == 'p' || kind == 'a' || kind == 'r';
		this.limit = kind == 'p' || kind == 'r' || kind == 's' ? 1 : Integer.MAX_VALUE;
		if (kind != 0 && "paesr".indexOf(kind) < 0)
			throw new CommandSyntaxException("Unknown selector type '" + text + "'");
		int open = text.indexOf('[');
		if (kind != 0 && open > 0)
			parseOptions(text.substring(open + 1, text.lastIndexOf(']')));
	}

	private void parseOptions(String options) throws CommandSyntaxException {
		int depth = 0, start = 0;
		boolean quoted = false;
		for (int i = 0; i <= options.length(); i++) {
			char c = i < options.length() ? options.charAt(i) : ',';
			if (c == '"')
				quoted = !quoted;
			else if (!quoted && (c == '{' || c == '['))
				depth++;
			else if (!quoted && (c == '}' || c == ']'))
				depth--;
			else if (!quoted && depth == 0 && c == ',') {
				String option = options.substring(start, i).trim();
				start = i + 1;
				if (!option.isEmpty())
					parseOption(option.substring(0, option.indexOf('=')).trim(), option.substring(option.indexOf('=') + 1).trim());
			}
		}
	}

	private void parseOption(String key, String value) throws CommandSyntaxException {
		boolean negated = value.startsWith("!");
		String plain = negated ? value.substring(1) : value;
		Predicate<Entity> filter;
		switch (key) {
			case "type" -> {
				EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(plain));
				if (type == null)
					throw new CommandSyntaxException("Unknown entity type '" + plain + "'");
				filter = entity -> entity.m_6095_() == type;
			}
			case "name" -> filter = entity -> entity.m_7755_().getString().equals(plain);
			case "nbt" -> {
				CompoundTag expected = TagParser.m_129359_(plain);
				filter = entity -> matches(expected, entity.m_20240_(new CompoundTag()));
			}
			case "distance" -> {
				String[] bounds = plain.split("\\.\\.", -1);
				minDistance = bounds[0].isEmpty() ? null : Double.parseDouble(bounds[0]);
				maxDistance = bounds.length == 1 ? minDistance : bounds[1].isEmpty() ? null : Double.parseDouble(bounds[1]);
				return;
			}
			case "limit" -> {
				// Minecraft refuses a limit below 1; no such check is made here.
				limit = Integer.parseInt(plain);
				return;
			}
			default -> throw new CommandSyntaxException("Unknown option '" + key + "'");
		}
		filters.add(negated ? filter.negate() : filter);
	}

	/** True when every key of the expected compound is in the actual one with a matching value. */
	private static boolean matches(Tag expected, Tag actual) {
		if (expected instanceof CompoundTag expectedCompound) {
			if (!(actual instanceof CompoundTag actualCompound))
				return false;
			for (String key : expectedCompound.m_128431_())
				if (!matches(expectedCompound.m_128423_(key), actualCompound.m_128423_(key)))
					return false;
			return true;
		}
		// Lists are compared whole here; Minecraft's partial match lets an expected list match
		// when each of its elements is found in the actual list.
		return expected.equals(actual);
	}

	public List<? extends Entity> m_121160_(CommandSourceStack source) throws CommandSyntaxException {
		if (kind == 0) {
			// Names match case-sensitively here, while Minecraft's player lookup by name ignores
			// case.
			for (ServerPlayer player : source.m_81377_().m_6846_().m_11314_())
				if (player.m_7755_().getString().equals(text) || player.m_20149_().equals(text))
					return List.of(player);
			for (ServerLevel level : source.m_81377_().m_129785_())
				for (Entity entity : level.m_8583_())
					if (entity.m_20149_().equals(text))
						return List.of(entity);
			return List.of();
		}
		Vec3 origin = source.m_81371_();
		List<Entity> candidates = new ArrayList<>();
		if (kind == 's') {
			if (source.m_81373_() != null)
				candidates.add(source.m_81373_());
		} else if (playersOnly) {
			candidates.addAll(source.m_81377_().m_6846_().m_11314_());
		} else {
			// Every level is searched even when distance is set; Minecraft then keeps to the
			// source's own level.
			for (ServerLevel level : source.m_81377_().m_129785_())
				level.m_8583_().forEach(candidates::add);
		}
		List<Entity> found = new ArrayList<>();
		for (Entity entity : candidates) {
			// Only @s keeps dead entities here; in Minecraft only @e drops them, so @a, @p and @r
			// also find dead players.
			if (!entity.m_6084_() && kind != 's' || playersOnly && !(entity instanceof ServerPlayer))
				continue;
			double distance = Math.sqrt(entity.m_20238_(origin));
			if (minDistance != null && distance < minDistance || maxDistance != null && distance > maxDistance)
				continue;
			if (filters.stream().allMatch(filter -> filter.test(entity)))
				found.add(entity);
		}
		if (kind == 'p')
			found.sort(Comparator.comparingDouble(entity -> entity.m_20238_(origin)));
		if (kind == 'r')
			java.util.Collections.shuffle(found);
		return found.subList(0, Math.min(limit, found.size()));
	}

	public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException {
		List<? extends Entity> found = m_121160_(source);
		if (found.size() != 1 || !(found.get(0) instanceof ServerPlayer player))
			throw new CommandSyntaxException("No player was found");
		return player;
	}
}
