// Stand-in of Minecraft's CompoundTag: named tags; typed getters give 0, "" or an empty tag when
// the key is missing or of another type.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	/**
	 * Keeps insertion order; Minecraft's CompoundTag uses a HashMap, with no defined order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag m_128365_(String key, Tag tag) {
		return tags.put(key, tag);
	}

	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public void m_128344_(String key, byte value) {
		tags.put(key, new NumericTag(TAG_BYTE, value));
	}

	public void m_128405_(String key, int value) {
		tags.put(key, new NumericTag(TAG_INT, value));
	}

	public void m_128350_(String key, float value) {
		tags.put(key, new NumericTag(TAG_FLOAT, value));
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new NumericTag(TAG_DOUBLE, value));
	}

	public void m_128379_(String key, boolean value) {
		m_128344_(key, (byte) (value ? 1 : 0));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, StringTag.m_129297_(value));
	}

	/**
	 * Stores the UUID's text as a string tag, unlike Minecraft, which stores four ints.
	 */
	public void m_128362_(String key, UUID value) {
		m_128359_(key, value.toString());
	}

	private NumericTag number(String key) {
		return tags.get(key) instanceof NumericTag number ? number : null;
	}

	public byte m_128445_(String key) {
		NumericTag number = number(key);
		return number == null ? 0 : number.m_7063_();
	}

	public int m_128451_(String key) {
		NumericTag number = number(key);
		return number == null ? 0 : number.m_7047_();
	}

	public float m_128457_(String key) {
		NumericTag number = number(key);
		return number == null ? 0 : number.m_7057_();
	}

	public double m_128459_(String key) {
		NumericTag number = number(key);
		return number == null ? 0 : number.m_7061_();
	}

	public boolean m_128471_(String key) {
		return m_128445_(key) != 0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag string ? string.m_7916_() : "";
	}

	/**
	 * Reads only the UUID text stored above, not Minecraft's int array.
	 */
	public UUID m_128342_(String key) {
		return UUID.fromString(m_128461_(key));
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
	}

	/**
	 * Ignores type, unlike Minecraft, which gives an empty list when a non-empty stored list holds
	 * another element type.
	 */
	public ListTag m_128437_(String key, int type) {
		return tags.get(key) instanceof ListTag list ? list : new ListTag();
	}

	/** Merges another compound into this one, nested compounds key by key. */
	public CompoundTag m_128391_(CompoundTag other) {
		for (Map.Entry<String, Tag> entry : other.tags.entrySet()) {
			if (entry.getValue() instanceof CompoundTag nested && tags.get(entry.getKey()) instanceof CompoundTag own)
				own.m_128391_(nested);
			else
				tags.put(entry.getKey(), entry.getValue().m_6426_());
		}
		return this;
	}

	@Override
	public byte m_7060_() {
		return TAG_COMPOUND;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundTag tag && tag.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			if (out.length() > 1)
				out.append(',');
			String key = entry.getKey();
			out.append(key.matches("[A-Za-z0-9._+-]+") ? key : StringTag.m_129297_(key).toString()).append(':').append(entry.getValue());
		}
		return out.append('}').toString();
	}
}
