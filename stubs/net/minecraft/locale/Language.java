// Stand-in of Minecraft's Language: the en_us translations of every namespace on the class path
// (assets/<namespace>/lang/en_us.json); a key with no translation reads as itself, is kept in the
// list of missing keys and logged.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
	private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
	private static final Language INSTANCE = new Language();
	private final Map<String, String> translations = new HashMap<>();
	/** The keys read so far that no translation holds. */
	public final Set<String> missing = new LinkedHashSet<>();

	private Language() {
		for (ResourceLocation file : ResourceManager.list("assets", "lang")) {
			if (!file.m_135815_().equals("en_us"))
				continue;
			try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + file.m_135827_() + "/lang/en_us.json")) {
				Matcher entry = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				while (entry.find())
					translations.put(unescape(entry.group(1)), unescape(entry.group(2)));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private static String unescape(String text) {
		return text.replace("\\\"", "\"").replace("\\\\", "\\");
	}

	public static Language m_128107_() {
		return INSTANCE;
	}

	public String m_6834_(String key) {
		String text = translations.get(key);
		if (text != null)
			return text;
		if (missing.add(key))
			LogManager.getLogger().warn("Missing translation {}", key);
		return key;
	}
}
