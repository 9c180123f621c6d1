// Stand-in for the Aisino (Vanstone) common terminal parameter block (com.vanstone.l2.COMMON_TERMINAL_PARAM).
package com.vanstone.l2;

public class COMMON_TERMINAL_PARAM {
}
