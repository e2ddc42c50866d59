/*
 * Fixed ids for the menu entries: each constant is the string resource that its entry's screen
 * shows. The menus pass it as the int extra "type", and the screens hand it straight to
 * TextView.setText, so it has to be a real string id. The tests pair button_AdkarN and
 * button_doaaN with the constant of the same N.
 */
package com.application.qisasalanbiya;

/**
 * The "type" extras that the menus send: each is the string resource of its entry's text.
 */
public final class ResourcePool {

    public static final int ADKAR1 = R.string.adkar1;
    public static final int ADKAR2 = R.string.adkar2;
    public static final int ADKAR3 = R.string.adkar3;
    public static final int ADKAR4 = R.string.adkar4;
    public static final int ADKAR5 = R.string.adkar5;
    public static final int ADKAR6 = R.string.adkar6;
    public static final int ADKAR7 = R.string.adkar7;
    public static final int DOAA1 = R.string.doaa1;
    public static final int DOAA2 = R.string.doaa2;
    public static final int DOAA3 = R.string.doaa3;
    public static final int DOAA4 = R.string.doaa4;
    public static final int DOAA5 = R.string.doaa5;
    public static final int DOAA6 = R.string.doaa6;
    public static final int DOAA7 = R.string.doaa7;
    public static final int DOAA8 = R.string.doaa8;
    public static final int DOAA9 = R.string.doaa9;
    public static final int DOAA10 = R.string.doaa10;
    public static final int DOAA11 = R.string.doaa11;
    public static final int DOAA12 = R.string.doaa12;

    /**
     * The private constructor stops instances from being made; only the constants are used.
     */
    private ResourcePool() {
    }
}
