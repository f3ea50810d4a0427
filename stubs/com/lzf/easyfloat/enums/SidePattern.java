// Stand-in for EasyFloat's com.lzf.easyfloat.enums.SidePattern (no registry serves EasyFloat): where
// a float goes when a drag ends. RESULT_HORIZONTAL: to the nearer of the left and right edges.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_HORIZONTAL
}
