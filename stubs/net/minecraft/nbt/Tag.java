// Stand-in of Minecraft's Tag: toString gives the tag in SNBT, which TagParser reads back.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_BYTE = 1;
	byte TAG_SHORT = 2;
	byte TAG_INT = 3;
	byte TAG_LONG = 4;
	byte TAG_FLOAT = 5;
	byte TAG_DOUBLE = 6;
	byte TAG_STRING = 8;
	byte TAG_LIST = 9;
	byte TAG_COMPOUND = 10;
	byte TAG_ANY_NUMERIC = 99;

	byte m_7060_();

	Tag m_6426_();
}
