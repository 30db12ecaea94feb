/*
 * Holds a static create method whose body is empty, so calling it does nothing.
 */
package com.zalbelia.tealeaf.utils;

public class ToolbarFactroy {
    public static void create(){
    }
}
