// Stand-in of Minecraft's Language: the en_us translations of every namespace on the class path
// (assets/<namespace>/lang/en_us.json); a key with no translation reads as itself, is kept in the
// list of missing keys and logged.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;

public class Language {
	private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
	private static final Language INSTANCE = new Language();
	private final Map<String, String> translations = new HashMap<>();
	/** The keys read so far that no translation holds. */
	public final Set<String> missing = new LinkedHashSet<>();

	private Language() {
		try {
			for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
				for (String namespace : namespaces(url)) {
					try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
						if (in == null)
							continue;
						Matcher entry = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
						while (entry.find())
							translations.put(unescape(entry.group(1)), unescape(entry.group(2)));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Set<String> namespaces(URL assets) {
		Set<String> names = new LinkedHashSet<>();
		try {
			if (assets.getProtocol().equals("file")) {
				for (java.io.File folder : new java.io.File(assets.toURI()).listFiles(java.io.File::isDirectory))
					names.add(folder.getName());
			}
		} catch (java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return names;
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
