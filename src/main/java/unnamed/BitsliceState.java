/*
 * Plain holder of int words with no methods; every field starts at 0 until written. An instance is
 * shared by reference: BitsliceWordPermutation keeps the one it is given and writes into it, so
 * values persist from one call to the next and every holder of the same object sees the changes.
 * The class and its fields are package-private, so only code in package unnamed can reach them.
 */
package unnamed;

/**
 * The shared words that the bitslice circuits read and write in place: x… for
 * {@link BitslicePermutation#permute}, w… for {@link BitsliceWordPermutation#apply} and s… for
 * {@link BitslicePermutation2#permute}.
 */
final class BitsliceState {
   /**
    * The numbering skips some indices, for example x12, x30 and x43, so those names are not
    * fields.
    */
   int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9;
   int x10, x11, x13, x14, x15, x16, x17, x18, x19, x20;
   int x21, x22, x23, x24, x25, x26, x27, x28, x29, x31;
   int x32, x33, x34, x35, x36, x37, x38, x39, x40, x41;
   int x42, x44, x45, x47, x48, x49, x50, x52, x53, x54;
   int x56, x57, x58, x59, x60, x61, x62, x63, x64, x65;
   int x66, x67, x68, x69, x70, x71, x72, x73, x74, x75;
   int x76, x77, x78, x79, x80, x81, x82, x84, x85, x86;
   int x87, x88, x89, x91, x92, x93, x94, x95, x96, x97;
   int x98, x99, x100, x101, x102, x103, x104, x105, x106, x107;
   int x108, x110, x111, x112, x113, x114, x115, x116, x117, x118;
   int x119, x120, x121, x122, x123, x124, x125, x126, x127, x128;
   int x129, x130, x131, x132, x133, x134, x135, x136, x137, x138;
   int x139, x140, x141, x142, x143, x144, x145, x146, x147, x149;
   int x150, x151, x152, x153, x154, x155, x157, x158, x159, x160;
   int x161, x162, x163, x164;
   /**
    * w0 to w171 except w84. BitsliceWordPermutation.apply reuses many of these as scratch, so
    * after a call a word need not hold its incoming value or a final result.
    */
   int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9;
   int w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
   int w20, w21, w22, w23, w24, w25, w26, w27, w28, w29;
   int w30, w31, w32, w33, w34, w35, w36, w37, w38, w39;
   int w40, w41, w42, w43, w44, w45, w46, w47, w48, w49;
   int w50, w51, w52, w53, w54, w55, w56, w57, w58, w59;
   int w60, w61, w62, w63, w64, w65, w66, w67, w68, w69;
   int w70, w71, w72, w73, w74, w75, w76, w77, w78, w79;
   int w80, w81, w82, w83, w85, w86, w87, w88, w89, w90;
   int w91, w92, w93, w94, w95, w96, w97, w98, w99, w100;
   int w101, w102, w103, w104, w105, w106, w107, w108, w109, w110;
   int w111, w112, w113, w114, w115, w116, w117, w118, w119, w120;
   int w121, w122, w123, w124, w125, w126, w127, w128, w129, w130;
   int w131, w132, w133, w134, w135, w136, w137, w138, w139, w140;
   int w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
   int w151, w152, w153, w154, w155, w156, w157, w158, w159, w160;
   int w161, w162, w163, w164, w165, w166, w167, w168, w169, w170;
   int w171;
   /**
    * The numbering skips s38, s42, s44 and s51.
    */
   int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9;
   int s10, s11, s12, s13, s14, s15, s16, s17, s18, s19;
   int s20, s21, s22, s23, s24, s25, s26, s27, s28, s29;
   int s30, s31, s32, s33, s34, s35, s36, s37, s39, s40;
   int s41, s43, s45, s46, s47, s48, s49, s50, s52, s53;
   int s54, s55, s56, s57, s58, s59, s60, s61, s62, s63;
   int s64, s65, s66, s67, s68, s69, s70, s71, s72, s73;
   int s74, s75, s76, s77, s78, s79, s80, s81, s82, s83;
   int s84, s85, s86, s87, s88, s89, s90, s91, s92, s93;
   int s94, s95, s96, s97, s98, s99, s100, s101, s102, s103;
   int s104, s105, s106, s107, s108, s109, s110, s111, s112, s113;
   int s114, s115, s116, s117, s118, s119, s120, s121, s122, s123;
   int s124, s125, s126, s127, s128, s129, s130, s131, s132, s133;
   int s134, s135, s136, s137, s138, s139, s140, s141, s142, s143;
   int s144, s145, s146, s147, s148, s149, s150, s151, s152, s153;
   int s154, s155, s156, s157, s158, s159, s160, s161, s162, s163;
   int s164, s165, s166, s167, s168, s169, s170, s171, s172, s173;
   int s174, s175, s176, s177, s178;
}
