/**
 * Replacement (stubs/) for the EasyFloat library's SidePattern, which no registry here serves:
 * DEFAULT leaves a dragged float where it is dropped, RESULT_SIDE snaps it to the nearer side.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT,
    RESULT_SIDE
}
