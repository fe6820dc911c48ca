/**
 * Replacement (stubs/) for the EasyFloat library's ShowPattern, which no registry here serves:
 * where a float is shown; only inside the current activity is supported.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
