// Stand-in for the Aisino (Vanstone) EMV terminal parameter block (com.vanstone.l2.EMV_TERM_PARAM),
// which EMV.GetParam_Api fills from the terminal kernel (absent here).
package com.vanstone.l2;

public class EMV_TERM_PARAM {
}
