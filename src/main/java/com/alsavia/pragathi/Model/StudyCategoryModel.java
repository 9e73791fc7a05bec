package com.alsavia.pragathi.Model;

/**
 * One study material category of the fixed category grids. special marks the categories whose
 * materials are opened as special files.
 */
public class StudyCategoryModel {
    private final int type;
    private final String name;
    private final boolean special;

    public StudyCategoryModel(int type, String name, boolean special) {
        this.type = type;
        this.name = name;
        this.special = special;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSpecial() {
        return special;
    }
}
