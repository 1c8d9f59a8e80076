// Stand-in of Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
	private final List<Tag> list = new ArrayList<>();

	/**
	 * Accepts any tag; Minecraft's ListTag rejects elements whose type differs from its first.
	 */
	public boolean add(Tag tag) {
		return list.add(tag);
	}

	public int size() {
		return list.size();
	}

	public Tag get(int index) {
		return list.get(index);
	}

	@Override
	public byte m_7060_() {
		return TAG_LIST;
	}

	@Override
	public Tag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag tag : list)
			copy.add(tag.m_6426_());
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ListTag tag && tag.list.equals(list);
	}

	@Override
	public int hashCode() {
		return list.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("[");
		for (int i = 0; i < list.size(); i++)
			out.append(i == 0 ? "" : ",").append(list.get(i));
		return out.append(']').toString();
	}
}
