/*
 * Runs one fixed, straight-line boolean circuit over the word fields of a shared BitsliceState and
 * rewrites many of them in place. Every step is a bitwise AND, OR, XOR or AND-NOT, so each bit
 * position works as an independent lane: bit i of any result depends only on bit i of the words it
 * reads. The constructor keeps the state reference, and apply works only through it, so all
 * holders of that state object see the new words once apply returns. Most words are scratch that
 * is overwritten several times, so each line reads whatever the nearest earlier assignment left,
 * and reordering any two dependent lines changes the results.
 */
package unnamed;

/**
 * Bitsliced boolean circuit that updates the shared state words in place.
 * The byte arrays passed to {@link #apply(byte[], byte[])} are not read or written.
 */
final class BitsliceWordPermutation
{
  /**
   * Final, so an instance stays bound to one state object; two instances built on the same state
   * rewrite the same words.
   */
  private final BitsliceState state;
  
  /** The argument is stored without a null check. */
  BitsliceWordPermutation(BitsliceState state)
  {
    // A null state is not noticed here; it surfaces as a NullPointerException at the first field
    // access inside apply.
    this.state = state;
  }
  
  /**
   * The method keeps no copy of the starting words, so a second call starts from whatever the
   * first call left behind rather than from the original values.
   */
  public final void apply(byte[] input, byte[] output)
  {
    // The XOR result stays in w162 only until the AND two lines down overwrites it, so its sole
    // effect is through w30. Example lane: w48=1, w162=0, w30=0 gives w162=1, then w30=1.
    this.state.w162 = (this.state.w48 ^ this.state.w162);
    this.state.w30 = (this.state.w162 ^ this.state.w30);
    // Two words receive the same value here; later lines update w162 and w67 separately. Example
    // in 4-lane binary: w30=1100, w46=1010 gives 1000 in both.
    this.state.w162 = (this.state.w30 & this.state.w46);
    this.state.w67 = (this.state.w30 & this.state.w46);
    // a & ~b means a AND NOT b. Example: 0xF0F0F0F0 & ~0xFF00FF00 =
    // 0xF0F0F0F0 & 0x00FF00FF = 0x00F000F0. w101 and w131 start equal here and are later combined
    // with different words.
    this.state.w101 = this.state.w30 & ~this.state.w46;
    this.state.w131 = this.state.w30 & ~this.state.w46;
    
    // w111 is read by the next line and again further down (w146) before the AND-NOT with w89
    // rewrites it, so those reads must stay above that rewrite.
    this.state.w111 = (this.state.w96 & this.state.w115);
    this.state.w104 = (this.state.w111 & this.state.w134);
    this.state.w104 = (this.state.w102 ^ this.state.w104);
    // Clears every lane where w9 is set. Example: w104=1110, w9=0110 leaves 1000.
    this.state.w104 &= ~this.state.w9;
    this.state.w104 = (this.state.w116 ^ this.state.w104);
    // The OR forces to 1 every lane where w63 is set before the XOR with w48, so in those lanes
    // the result is simply the inverse of w48.
    this.state.w104 = (this.state.w63 | this.state.w104);
    this.state.w104 = (this.state.w48 ^ this.state.w104);
    this.state.w26 = (this.state.w104 ^ this.state.w26);
    // These lines split w26 and w4 into lane classes: w104 holds lanes with both set, w48 lanes
    // with exactly one set, w125 w26 alone, w80 w4 alone. w48 is overwritten here after its last
    // read as a chain input just above.
    this.state.w104 = (this.state.w26 & this.state.w4);
    this.state.w48 = (this.state.w26 ^ this.state.w4);
    this.state.w116 = (this.state.w34 | this.state.w48);
    this.state.w102 = (this.state.w4 | this.state.w26);
    this.state.w125 = this.state.w26 & ~this.state.w4;
    // w4 | (w26 & ~w4) equals w4 | w26, so w143 holds the same value as w102 two lines up.
    // Example: w4=0011, w26=0101 gives 0111 in both.
    this.state.w143 = (this.state.w4 | this.state.w125);
    this.state.w80 = this.state.w4 & ~this.state.w26;
    this.state.w161 = (this.state.w34 | this.state.w80);
    // w4 & ~(w4 & ~w26) equals w4 & w26, so w58 starts equal to w104. Example: w4=0011, w26=0101
    // gives 0001.
    this.state.w58 = this.state.w4 & ~this.state.w80;
    this.state.w126 = (this.state.w34 | this.state.w58);
    
    this.state.w146 = (this.state.w111 ^ this.state.w146);
    this.state.w148 = (this.state.w146 ^ this.state.w148);
    this.state.w106 = (this.state.w148 ^ this.state.w106);
    // Clearing by w89 happens only after w111 fed w146 just above; the next line then folds in the
    // old w11 before w11 itself is rebuilt from the new w111.
    this.state.w111 &= ~this.state.w89;
    this.state.w111 = (this.state.w11 ^ this.state.w111);
    this.state.w11 = this.state.w134 & ~this.state.w111;
    this.state.w11 = (this.state.w157 ^ this.state.w11);
    this.state.w97 = (this.state.w11 ^ this.state.w97);
    this.state.w64 = (this.state.w97 ^ this.state.w64);
    this.state.w12 = (this.state.w64 ^ this.state.w12);
    this.state.w151 = (this.state.w111 ^ this.state.w151);
    this.state.w151 = (this.state.w63 | this.state.w151);
    this.state.w151 = (this.state.w106 ^ this.state.w151);
    this.state.w40 = (this.state.w151 ^ this.state.w40);
    // Two pairs start equal: w151 and w106 both hold w135 AND w40, w111 and w64 both hold w135 AND
    // NOT w40; each word is later rewritten on its own path.
    this.state.w151 = (this.state.w135 & this.state.w40);
    this.state.w106 = (this.state.w135 & this.state.w40);
    this.state.w111 = this.state.w135 & ~this.state.w40;
    this.state.w64 = this.state.w135 & ~this.state.w40;
    this.state.w153 = (this.state.w73 ^ this.state.w153);
    this.state.w27 = (this.state.w153 ^ this.state.w27);
    // OR then XOR with the same word keeps only the lanes of the old w6 where w44 is clear.
    // Example: w6=1100, w44=1010: OR gives 1110, XOR gives 0100, which is 1100 & 0101.
    this.state.w6 |= this.state.w44;
    this.state.w6 = (this.state.w44 ^ this.state.w6);
    this.state.w88 = (this.state.w6 ^ this.state.w88);
    this.state.w152 = (this.state.w88 ^ this.state.w152);
    this.state.w152 &= ~this.state.w36;
    this.state.w152 = (this.state.w27 ^ this.state.w152);
    this.state.w23 = (this.state.w152 ^ this.state.w23);
    // w152 is overwritten again here after serving as the input just above, so its earlier AND-NOT
    // value reaches w23 only.
    this.state.w152 = (this.state.w23 & this.state.w114);
    this.state.w152 = (this.state.w31 ^ this.state.w152);
    
    // w61 ^ (w23 & w61) equals w61 & ~w23. Example: w61=0110, w23=0101: AND 0100, XOR 0010, which
    // is 0110 & 1010.
    this.state.w27 = (this.state.w23 & this.state.w61);
    this.state.w27 = (this.state.w61 ^ this.state.w27);
    this.state.w27 &= ~this.state.w7;
    this.state.w27 = (this.state.w103 ^ this.state.w27);
    this.state.w27 = (this.state.w15 | this.state.w27);
    this.state.w88 = (this.state.w23 & this.state.w103);
    this.state.w88 = (this.state.w164 ^ this.state.w88);
    // Same pattern as for w27 above: w109 ^ (w23 & w109) leaves w109 & ~w23, which is then
    // inverted wherever w7 is set.
    this.state.w153 = (this.state.w23 & this.state.w109);
    this.state.w153 = (this.state.w109 ^ this.state.w153);
    this.state.w153 ^= this.state.w7;
    this.state.w27 = (this.state.w153 ^ this.state.w27);
    // w23 & ~w103 is formed here and again into w69 further down; w23 and w103 do not change in
    // between, so each of those places starts from the same value.
    this.state.w153 = this.state.w23 & ~this.state.w103;
    this.state.w153 = (this.state.w72 ^ this.state.w153);
    this.state.w153 ^= this.state.w7;
    this.state.w139 = (this.state.w153 ^ this.state.w139);
    this.state.w153 = this.state.w23 & ~this.state.w31;
    this.state.w153 = (this.state.w103 ^ this.state.w153);
    this.state.w73 = this.state.w23 & ~this.state.w61;
    this.state.w73 = (this.state.w164 ^ this.state.w73);
    this.state.w97 = this.state.w23 & ~this.state.w72;
    this.state.w97 = (this.state.w28 ^ this.state.w97);
    this.state.w97 = (this.state.w7 & this.state.w97);
    this.state.w97 = (this.state.w114 ^ this.state.w97);
    this.state.w137 = (this.state.w97 ^ this.state.w137);
    this.state.w137 |= this.state.w39;
    this.state.w97 = (this.state.w23 & this.state.w61);
    this.state.w97 = (this.state.w72 ^ this.state.w97);
    this.state.w97 &= ~this.state.w7;
    this.state.w97 = (this.state.w88 ^ this.state.w97);
    this.state.w81 = (this.state.w97 ^ this.state.w81);
    this.state.w81 &= ~this.state.w39;
    this.state.w81 = (this.state.w139 ^ this.state.w81);
    this.state.w122 = (this.state.w81 ^ this.state.w122);
    // From here the word just updated, w122, is combined with w56, w108 and w18; w97 and w88 in
    // the next lines both start as w56 & w108 & ~w122.
    this.state.w81 = this.state.w56 & ~this.state.w122;
    this.state.w139 = this.state.w108 & ~this.state.w122;
    this.state.w97 = (this.state.w56 & this.state.w139);
    this.state.w88 = (this.state.w56 & this.state.w139);
    this.state.w72 = this.state.w18 & ~this.state.w122;
    this.state.w114 = this.state.w122 & ~this.state.w108;
    this.state.w120 = (this.state.w114 ^ this.state.w120);
    this.state.w114 = (this.state.w56 & this.state.w114);
    this.state.w114 = (this.state.w108 ^ this.state.w114);
    this.state.w28 = (this.state.w122 & this.state.w20);
    // w11 takes the lanes where exactly one of w122 and w108 is set. The AND w56 & w11 is formed
    // twice below with no change to either word in between.
    this.state.w11 = (this.state.w122 ^ this.state.w108);
    this.state.w157 = (this.state.w11 ^ this.state.w56);
    this.state.w148 = (this.state.w56 & this.state.w11);
    this.state.w148 = (this.state.w122 ^ this.state.w148);
    this.state.w88 = (this.state.w11 ^ this.state.w88);
    this.state.w146 = (this.state.w56 & this.state.w11);
    // w11 ^ (w56 & w11) equals w11 & ~w56. Example: w11=0110, w56=0011: AND 0010, XOR 0100.
    this.state.w146 = (this.state.w11 ^ this.state.w146);
    this.state.w118 = this.state.w56 & ~this.state.w11;
    // w56 & w122 is formed here, two lines down and again into w94; w117 must read the old w139
    // before w139 is rebuilt from the same AND.
    this.state.w117 = (this.state.w56 & this.state.w122);
    this.state.w117 = (this.state.w139 ^ this.state.w117);
    this.state.w139 = (this.state.w56 & this.state.w122);
    this.state.w139 = (this.state.w11 ^ this.state.w139);
    this.state.w100 = (this.state.w108 | this.state.w122);
    this.state.w118 = (this.state.w100 ^ this.state.w118);
    this.state.w97 = (this.state.w100 ^ this.state.w97);
    // w100 is w108 | w122, so clearing w108 leaves w122 & ~w108. Example: w108=0011, w122=0101: OR
    // 0111, result 0100.
    this.state.w74 = this.state.w100 & ~this.state.w108;
    this.state.w74 = this.state.w56 & ~this.state.w74;
    this.state.w74 = (this.state.w11 ^ this.state.w74);
    this.state.w11 = (this.state.w122 & this.state.w18);
    this.state.w94 = (this.state.w56 & this.state.w122);
    this.state.w66 = (this.state.w122 & this.state.w108);
    // a ^ (b & ~a) equals a | b, so w87 ends up as w66 | w56. Example: w66=0001, w56=0011: AND-NOT
    // 0010, XOR 0011.
    this.state.w87 = this.state.w56 & ~this.state.w66;
    this.state.w87 = (this.state.w66 ^ this.state.w87);
    this.state.w128 = this.state.w108 & ~this.state.w66;
    this.state.w81 = (this.state.w128 ^ this.state.w81);
    // Both words get the same AND; only w25 is then XORed with w122, while w95 keeps the AND until
    // the OR with w36 further down.
    this.state.w95 = (this.state.w56 & this.state.w66);
    this.state.w25 = (this.state.w56 & this.state.w66);
    this.state.w25 = (this.state.w122 ^ this.state.w25);
    this.state.w76 = this.state.w23 & ~this.state.w109;
    this.state.w76 = (this.state.w103 ^ this.state.w76);
    this.state.w164 ^= this.state.w23;
    // w164 | w7 is computed here and into w152 two lines down; w311's XOR reads the old w152
    // first, so that read must stay between the two.
    this.state.w69 = (this.state.w164 | this.state.w7);
    this.state.w69 = (this.state.w152 ^ this.state.w69);
    this.state.w152 = (this.state.w164 | this.state.w7);
    this.state.w152 = (this.state.w76 ^ this.state.w152);
    this.state.w152 = (this.state.w15 | this.state.w152);
    // Clears w164 where w7 is set; w164 was last read by the two ORs above, so moving this line up
    // would change w69 and w152.
    this.state.w164 &= ~this.state.w7;
    this.state.w164 = (this.state.w73 ^ this.state.w164);
    this.state.w164 = (this.state.w15 | this.state.w164);
    this.state.w164 = (this.state.w69 ^ this.state.w164);
    this.state.w69 = this.state.w23 & ~this.state.w103;
    this.state.w69 = (this.state.w109 ^ this.state.w69);
    this.state.w69 &= ~this.state.w7;
    this.state.w69 = (this.state.w153 ^ this.state.w69);
    this.state.w152 = (this.state.w69 ^ this.state.w152);
    this.state.w152 &= ~this.state.w39;
    this.state.w152 = (this.state.w164 ^ this.state.w152);
    this.state.w54 = (this.state.w152 ^ this.state.w54);
    // These are the first reads of the freshly updated w54; w164 is reused as scratch here,
    // replacing its value after w152 consumed it.
    this.state.w152 = (this.state.w54 | this.state.w30);
    this.state.w164 = this.state.w54 & ~this.state.w46;
    this.state.w69 = this.state.w23 & ~this.state.w103;
    this.state.w69 &= ~this.state.w7;
    this.state.w69 = (this.state.w73 ^ this.state.w69);
    this.state.w141 = (this.state.w69 ^ this.state.w141);
    this.state.w137 = (this.state.w141 ^ this.state.w137);
    this.state.w50 = (this.state.w137 ^ this.state.w50);
    this.state.w137 = (this.state.w50 | this.state.w26);
    this.state.w137 = (this.state.w143 ^ this.state.w137);
    // w137 is split by w34: the lanes outside w34 go to w141 via the inverted form, and the next
    // line keeps only lanes outside w34 in w137. The read must come before the in-place clear.
    this.state.w141 = this.state.w34 & ~this.state.w137;
    this.state.w137 &= ~this.state.w34;
    this.state.w69 = this.state.w125 & ~this.state.w50;
    this.state.w69 = (this.state.w104 ^ this.state.w69);
    this.state.w69 &= ~this.state.w34;
    this.state.w69 = (this.state.w50 ^ this.state.w69);
    this.state.w73 = (this.state.w50 | this.state.w102);
    this.state.w73 = (this.state.w58 ^ this.state.w73);
    this.state.w73 = (this.state.w34 & this.state.w73);
    // w4 ^ (w4 & ~w50) equals w4 & w50. Example: w4=0011, w50=0101: AND-NOT 0010, XOR 0001. The
    // next pair recomputes w4 & ~w50 fresh.
    this.state.w153 = this.state.w4 & ~this.state.w50;
    this.state.w153 = (this.state.w4 ^ this.state.w153);
    this.state.w116 = (this.state.w153 ^ this.state.w116);
    this.state.w153 = this.state.w4 & ~this.state.w50;
    this.state.w153 = (this.state.w48 ^ this.state.w153);
    this.state.w126 = (this.state.w153 ^ this.state.w126);
    this.state.w73 = (this.state.w153 ^ this.state.w73);
    // w153 is rebuilt again, its previous value having been folded into w126 and w73 just above.
    this.state.w153 = (this.state.w50 | this.state.w48);
    this.state.w153 = (this.state.w102 ^ this.state.w153);
    this.state.w153 &= ~this.state.w34;
    this.state.w109 = (this.state.w50 | this.state.w58);
    this.state.w109 = (this.state.w48 ^ this.state.w109);
    this.state.w76 = (this.state.w50 | this.state.w125);
    this.state.w76 = (this.state.w48 ^ this.state.w76);
    this.state.w77 = this.state.w125 & ~this.state.w50;
    this.state.w77 = (this.state.w26 ^ this.state.w77);
    this.state.w77 &= this.state.w34;
    this.state.w163 = this.state.w143 & ~this.state.w50;
    this.state.w163 = (this.state.w104 ^ this.state.w163);
    this.state.w163 &= ~this.state.w34;
    this.state.w58 = (this.state.w50 | this.state.w58);
    this.state.w58 = (this.state.w26 ^ this.state.w58);
    this.state.w141 = (this.state.w58 ^ this.state.w141);
    this.state.w58 &= ~this.state.w34;
    this.state.w58 = (this.state.w50 ^ this.state.w58);
    this.state.w104 = (this.state.w50 | this.state.w125);
    this.state.w104 = (this.state.w26 ^ this.state.w104);
    this.state.w112 = (this.state.w34 & this.state.w104);
    this.state.w104 = (this.state.w34 | this.state.w104);
    this.state.w104 = (this.state.w109 ^ this.state.w104);
    this.state.w102 = (this.state.w50 | this.state.w102);
    this.state.w102 = (this.state.w125 ^ this.state.w102);
    this.state.w153 = (this.state.w102 ^ this.state.w153);
    this.state.w112 = (this.state.w102 ^ this.state.w112);
    // The in-place clears by w50 for w125, w48 and w80 each come only after every read of the old
    // value in this block.
    this.state.w125 &= ~this.state.w50;
    this.state.w163 = (this.state.w125 ^ this.state.w163);
    this.state.w161 = (this.state.w125 ^ this.state.w161);
    this.state.w48 &= ~this.state.w50;
    this.state.w48 = (this.state.w143 ^ this.state.w48);
    this.state.w48 &= ~this.state.w34;
    this.state.w48 = (this.state.w80 ^ this.state.w48);
    this.state.w80 &= ~this.state.w50;
    this.state.w137 = (this.state.w80 ^ this.state.w137);
    // w103 is narrowed to w23 & w103 and cleared where w7 is set; older reads of w103 above used
    // the unnarrowed word.
    this.state.w103 = (this.state.w23 & this.state.w103);
    this.state.w103 &= ~this.state.w7;
    this.state.w144 = (this.state.w103 ^ this.state.w144);
    this.state.w144 = (this.state.w39 | this.state.w144);
    this.state.w144 = (this.state.w27 ^ this.state.w144);
    this.state.w32 = (this.state.w144 ^ this.state.w32);
    // w144 is replaced by w16 & w32 right after its previous value reached w32, so w32 now carries
    // the result of the chain above.
    this.state.w144 = (this.state.w16 & this.state.w32);
    this.state.w27 = this.state.w32 & ~this.state.w40;
    this.state.w103 = (this.state.w135 & this.state.w27);
    this.state.w151 = (this.state.w27 ^ this.state.w151);
    // w80 and w143 start equal. Then w151 ^ (w149 & ~w151) gives w151 | w149 in w125. Example:
    // w151=0101, w149=0011: AND-NOT 0010, XOR 0111.
    this.state.w80 = (this.state.w149 & this.state.w151);
    this.state.w143 = (this.state.w149 & this.state.w151);
    this.state.w125 = this.state.w149 & ~this.state.w151;
    this.state.w125 = (this.state.w151 ^ this.state.w125);
    // w27 and w135 are unchanged since w103 was formed, so w27 here equals the value w103 received
    // a few lines up.
    this.state.w27 = (this.state.w135 & this.state.w27);
    this.state.w102 = this.state.w16 & ~this.state.w32;
    // w102 keeps only lanes where w16 is set, w32 is clear and w8 is set.
    this.state.w102 &= this.state.w8;
    this.state.w109 = (this.state.w32 | this.state.w40);
    this.state.w111 = (this.state.w109 ^ this.state.w111);
    this.state.w93 = (this.state.w149 & this.state.w111);
    this.state.w90 = this.state.w149 & ~this.state.w111;
    this.state.w90 = (this.state.w151 ^ this.state.w90);
    // w111 is cleared by w149 only after both w93 and w90 have read its full value.
    this.state.w111 &= ~this.state.w149;
    this.state.w151 = this.state.w149 & ~this.state.w109;
    this.state.w150 = (this.state.w135 & this.state.w109);
    this.state.w151 = (this.state.w150 ^ this.state.w151);
    this.state.w150 = (this.state.w109 ^ this.state.w135);
    // w150 holds the lanes where exactly one of w109 and w135 is set, with lanes of w149 removed.
    this.state.w150 &= ~this.state.w149;
    this.state.w92 = this.state.w135 & ~this.state.w109;
    this.state.w92 = (this.state.w40 ^ this.state.w92);
    this.state.w143 = (this.state.w92 ^ this.state.w143);
    this.state.w92 = this.state.w109 & ~this.state.w40;
    this.state.w1 = (this.state.w92 ^ this.state.w135);
    this.state.w78 = this.state.w149 & ~this.state.w1;
    this.state.w1 = (this.state.w149 & this.state.w1);
    this.state.w103 = (this.state.w92 ^ this.state.w103);
    this.state.w111 = (this.state.w103 ^ this.state.w111);
    this.state.w13 = (this.state.w103 ^ this.state.w13);
    // w16 & ~w32, XORed with w32, gives w32 | w16; the AND-NOT with w8 then keeps lanes where w8
    // is set and neither w32 nor w16 is.
    this.state.w92 = this.state.w16 & ~this.state.w32;
    this.state.w92 = (this.state.w32 ^ this.state.w92);
    this.state.w92 = this.state.w8 & ~this.state.w92;
    this.state.w86 = (this.state.w16 & this.state.w32);
    this.state.w166 = (this.state.w40 & this.state.w32);
    this.state.w166 = (this.state.w135 & this.state.w166);
    // w167 marks lanes where w32 and w40 differ. w135 & ~w167 is formed here and twice more below,
    // into w106 and w109, with no change to its inputs.
    this.state.w167 = (this.state.w32 ^ this.state.w40);
    this.state.w168 = this.state.w135 & ~this.state.w167;
    this.state.w64 = (this.state.w167 ^ this.state.w64);
    this.state.w64 ^= this.state.w149;
    this.state.w106 = (this.state.w167 ^ this.state.w106);
    this.state.w80 = (this.state.w106 ^ this.state.w80);
    this.state.w106 = this.state.w135 & ~this.state.w167;
    this.state.w106 = (this.state.w109 ^ this.state.w106);
    this.state.w106 = (this.state.w149 & this.state.w106);
    // w167 ^ (w135 & ~w167) equals w167 | w135.
    this.state.w109 = this.state.w135 & ~this.state.w167;
    this.state.w109 = (this.state.w167 ^ this.state.w109);
    this.state.w78 = (this.state.w109 ^ this.state.w78);
    this.state.w109 = this.state.w40 & ~this.state.w32;
    this.state.w168 = (this.state.w109 ^ this.state.w168);
    this.state.w106 = (this.state.w168 ^ this.state.w106);
    this.state.w27 = (this.state.w109 ^ this.state.w27);
    this.state.w150 = (this.state.w27 ^ this.state.w150);
    this.state.w1 = (this.state.w27 ^ this.state.w1);
    this.state.w93 = (this.state.w27 ^ this.state.w93);
    // w27 ends up as w166 XOR (w149 AND NOT (w135 AND NOT w32)).
    this.state.w27 = this.state.w135 & ~this.state.w32;
    this.state.w27 = this.state.w149 & ~this.state.w27;
    this.state.w27 = (this.state.w166 ^ this.state.w27);
    this.state.w166 = this.state.w8 & ~this.state.w32;
    // w60 is read as input before it is overwritten two lines down; w6 here is the value from the
    // OR-XOR pair far above.
    this.state.w109 = this.state.w60 & ~this.state.w6;
    this.state.w109 = this.state.w52 & ~this.state.w109;
    this.state.w60 = (this.state.w6 & this.state.w60);
    this.state.w60 = (this.state.w83 ^ this.state.w60);
    this.state.w109 = (this.state.w60 ^ this.state.w109);
    this.state.w98 = (this.state.w109 ^ this.state.w98);
    // w3 is updated here and becomes the main selector for the long run of lines that follows.
    this.state.w3 = (this.state.w98 ^ this.state.w3);
    this.state.w147 &= ~this.state.w3;
    this.state.w147 = (this.state.w35 ^ this.state.w147);
    this.state.w147 = this.state.w154 & ~this.state.w147;
    this.state.w35 = this.state.w142 & ~this.state.w3;
    this.state.w35 = (this.state.w19 ^ this.state.w35);
    this.state.w35 &= this.state.w154;
    // w98 keeps lanes where w49 and w3 are set and w96 is clear. w60 ends as w49 & w134 & w3 &
    // ~w96 and w109 as w49 & w134 & w3.
    this.state.w98 = (this.state.w49 & this.state.w3);
    this.state.w98 &= ~this.state.w96;
    this.state.w109 = (this.state.w134 & this.state.w3);
    this.state.w60 = (this.state.w49 & this.state.w109);
    this.state.w60 &= ~this.state.w96;
    this.state.w109 = (this.state.w49 & this.state.w109);
    this.state.w136 = (this.state.w3 | this.state.w136);
    this.state.w136 = (this.state.w123 ^ this.state.w136);
    this.state.w17 = (this.state.w3 | this.state.w17);
    this.state.w17 = (this.state.w133 ^ this.state.w17);
    this.state.w82 &= ~this.state.w3;
    this.state.w82 = (this.state.w68 ^ this.state.w82);
    this.state.w82 = this.state.w154 & ~this.state.w82;
    this.state.w82 = (this.state.w136 ^ this.state.w82);
    // w68 and w133 both start as w49 & w134 & ~w3.
    this.state.w136 = this.state.w134 & ~this.state.w3;
    this.state.w68 = (this.state.w49 & this.state.w136);
    this.state.w133 = (this.state.w49 & this.state.w136);
    this.state.w109 = (this.state.w136 ^ this.state.w109);
    this.state.w109 &= ~this.state.w96;
    // w3 | (w134 & ~w3) equals w3 | w134; both ANDs with w49 below are identical, so w123 and w136
    // start equal before w136 is XORed with w3.
    this.state.w136 = (this.state.w3 | this.state.w136);
    this.state.w123 = (this.state.w49 & this.state.w136);
    this.state.w136 = (this.state.w49 & this.state.w136);
    this.state.w136 = (this.state.w3 ^ this.state.w136);
    this.state.w98 = (this.state.w136 ^ this.state.w98);
    // w136 is reused once more, now as w3 & ~w134, and the lines below split it further by w49 and
    // w96.
    this.state.w136 = this.state.w3 & ~this.state.w134;
    this.state.w68 = (this.state.w136 ^ this.state.w68);
    this.state.w68 = (this.state.w96 & this.state.w68);
    this.state.w68 = (this.state.w3 ^ this.state.w68);
    this.state.w68 = (this.state.w41 & this.state.w68);
    this.state.w83 = this.state.w49 & ~this.state.w136;
    this.state.w6 = this.state.w136 & ~this.state.w96;
    this.state.w52 = this.state.w3 & ~this.state.w136;
    this.state.w168 = this.state.w49 & ~this.state.w52;
    this.state.w167 = this.state.w49 & ~this.state.w136;
    this.state.w167 = (this.state.w136 ^ this.state.w167);
    // w167 ^ (w96 & ~w167) equals w167 | w96, so w169 becomes (w167 | w96) & w41.
    this.state.w169 = this.state.w96 & ~this.state.w167;
    this.state.w169 = (this.state.w167 ^ this.state.w169);
    this.state.w169 = (this.state.w41 & this.state.w169);
    this.state.w6 = (this.state.w167 ^ this.state.w6);
    this.state.w65 = (this.state.w136 ^ this.state.w65);
    this.state.w65 = this.state.w41 & ~this.state.w65;
    this.state.w65 = (this.state.w6 ^ this.state.w65);
    this.state.w65 = this.state.w57 & ~this.state.w65;
    // w136 gets w134 | w3 | w96; w6 is then replaced by w49 & ~(w134 | w3) and XORed with w134.
    this.state.w6 = (this.state.w134 | this.state.w3);
    this.state.w136 = (this.state.w6 | this.state.w96);
    this.state.w6 = this.state.w49 & ~this.state.w6;
    this.state.w6 = (this.state.w134 ^ this.state.w6);
    this.state.w167 = this.state.w6 & ~this.state.w96;
    this.state.w167 = (this.state.w134 ^ this.state.w167);
    this.state.w167 = this.state.w41 & ~this.state.w167;
    // w49 & w3 is formed here and again into w171; w49 and w3 do not change in between. w52 must
    // read w170 before the OR with w96 widens it.
    this.state.w170 = (this.state.w49 & this.state.w3);
    this.state.w170 = (this.state.w52 ^ this.state.w170);
    this.state.w52 = (this.state.w170 ^ this.state.w96);
    this.state.w170 |= this.state.w96;
    this.state.w171 = (this.state.w49 & this.state.w3);
    this.state.w171 = (this.state.w134 ^ this.state.w171);
    this.state.w136 = (this.state.w171 ^ this.state.w136);
    this.state.w136 = this.state.w41 & ~this.state.w136;
    // w59 is folded with the old w145 before the next line replaces w145 with w134 XOR w3.
    this.state.w59 &= ~this.state.w3;
    this.state.w59 = (this.state.w145 ^ this.state.w59);
    this.state.w145 = (this.state.w134 ^ this.state.w3);
    this.state.w171 = this.state.w49 & ~this.state.w145;
    this.state.w171 = (this.state.w96 & this.state.w171);
    this.state.w171 = (this.state.w3 ^ this.state.w171);
    this.state.w171 = this.state.w41 & ~this.state.w171;
    this.state.w171 = (this.state.w52 ^ this.state.w171);
    this.state.w52 = this.state.w145 & ~this.state.w96;
    this.state.w52 = (this.state.w6 ^ this.state.w52);
    this.state.w52 = (this.state.w41 & this.state.w52);
    this.state.w52 = (this.state.w60 ^ this.state.w52);
    this.state.w52 = this.state.w57 & ~this.state.w52;
    this.state.w168 = (this.state.w145 ^ this.state.w168);
    this.state.w170 = (this.state.w168 ^ this.state.w170);
    this.state.w68 = (this.state.w170 ^ this.state.w68);
    this.state.w83 = (this.state.w145 ^ this.state.w83);
    this.state.w136 = (this.state.w83 ^ this.state.w136);
    this.state.w136 &= this.state.w57;
    this.state.w136 = (this.state.w171 ^ this.state.w136);
    // w36 is updated here and selects most results of the next block through OR and AND-NOT.
    this.state.w36 = (this.state.w136 ^ this.state.w36);
    // w114 becomes (w120 XOR (w36 | w114)) restricted to lanes where w132 is set.
    this.state.w114 = (this.state.w36 | this.state.w114);
    this.state.w114 = (this.state.w120 ^ this.state.w114);
    this.state.w114 = (this.state.w132 & this.state.w114);
    
    this.state.w95 = (this.state.w36 | this.state.w95);
    this.state.w95 = (this.state.w88 ^ this.state.w95);
    this.state.w88 = (this.state.w36 | this.state.w157);
    this.state.w88 = (this.state.w25 ^ this.state.w88);
    this.state.w88 = this.state.w132 & ~this.state.w88;
    this.state.w128 = (this.state.w36 | this.state.w128);
    this.state.w128 = (this.state.w81 ^ this.state.w128);
    this.state.w100 = (this.state.w36 | this.state.w100);
    this.state.w100 = (this.state.w120 ^ this.state.w100);
    this.state.w100 = this.state.w132 & ~this.state.w100;
    this.state.w100 = (this.state.w128 ^ this.state.w100);
    this.state.w128 = this.state.w139 & ~this.state.w36;
    this.state.w128 = (this.state.w74 ^ this.state.w128);
    this.state.w88 = (this.state.w128 ^ this.state.w88);
    
    // w127 depends on w122 by OR, so every lane where w122 is set becomes 1 regardless of w36 and
    // w18.
    this.state.w127 &= ~this.state.w36;
    this.state.w127 = (this.state.w18 ^ this.state.w127);
    this.state.w127 = (this.state.w122 | this.state.w127);
    this.state.w128 = (this.state.w36 | this.state.w18);
    this.state.w128 = (this.state.w20 ^ this.state.w128);
    this.state.w128 = (this.state.w122 & this.state.w128);
    this.state.w81 = (this.state.w36 | this.state.w81);
    this.state.w81 = (this.state.w87 ^ this.state.w81);
    this.state.w81 = (this.state.w132 & this.state.w81);
    this.state.w87 = this.state.w113 & ~this.state.w36;
    this.state.w87 = (this.state.w18 ^ this.state.w87);
    this.state.w146 = (this.state.w36 | this.state.w146);
    this.state.w146 = (this.state.w157 ^ this.state.w146);
    this.state.w119 = (this.state.w36 | this.state.w119);
    this.state.w119 = (this.state.w20 ^ this.state.w119);
    this.state.w11 = (this.state.w119 ^ this.state.w11);
    this.state.w11 = this.state.w12 & ~this.state.w11;
    this.state.w157 = (this.state.w36 | this.state.w140);
    this.state.w157 = (this.state.w155 ^ this.state.w157);
    this.state.w72 = (this.state.w157 ^ this.state.w72);
    this.state.w72 = this.state.w12 & ~this.state.w72;
    this.state.w28 = (this.state.w157 ^ this.state.w28);
    // w157 becomes w97 XOR (w132 AND NOT (w97 XOR w36)).
    this.state.w157 = (this.state.w97 ^ this.state.w36);
    this.state.w157 = this.state.w132 & ~this.state.w157;
    this.state.w157 = (this.state.w97 ^ this.state.w157);
    this.state.w97 = (this.state.w36 | this.state.w18);
    this.state.w97 = (this.state.w4 ^ this.state.w97);
    this.state.w155 = this.state.w97 & ~this.state.w122;
    this.state.w155 = (this.state.w4 ^ this.state.w155);
    this.state.w155 = (this.state.w12 & this.state.w155);
    this.state.w127 = (this.state.w97 ^ this.state.w127);
    this.state.w72 = (this.state.w127 ^ this.state.w72);
    // The AND must come before the OR: the OR overwrites w72, so swapping them would make w127
    // equal w124 in every lane.
    this.state.w127 = (this.state.w72 & this.state.w124);
    this.state.w72 = (this.state.w124 | this.state.w72);
    this.state.w94 &= this.state.w36;
    this.state.w94 = this.state.w132 & ~this.state.w94;
    this.state.w94 = (this.state.w95 ^ this.state.w94);
    this.state.w113 &= ~this.state.w36;
    this.state.w113 = (this.state.w140 ^ this.state.w113);
    this.state.w113 = (this.state.w122 | this.state.w113);
    this.state.w113 = (this.state.w87 ^ this.state.w113);
    this.state.w11 = (this.state.w113 ^ this.state.w11);
    // Same order rule: w113 takes w124 | w11 before w11 is narrowed in place to w11 & w124.
    this.state.w113 = (this.state.w124 | this.state.w11);
    this.state.w11 &= this.state.w124;
    // w18 ^ (w36 | w18) equals w36 & ~w18. Example: w36=0101, w18=0011: OR 0111, XOR 0100.
    this.state.w87 = (this.state.w36 | this.state.w18);
    this.state.w87 = (this.state.w18 ^ this.state.w87);
    // w18 is replaced only after every read of its earlier value in this method; from here on it
    // holds w119 XOR (w87 | w122).
    this.state.w18 = (this.state.w87 | this.state.w122);
    this.state.w18 = (this.state.w119 ^ this.state.w18);
    this.state.w155 = (this.state.w18 ^ this.state.w155);
    this.state.w127 = (this.state.w155 ^ this.state.w127);
    this.state.w53 = (this.state.w127 ^ this.state.w53);
    this.state.w72 = (this.state.w155 ^ this.state.w72);
    this.state.w63 = (this.state.w72 ^ this.state.w63);
    this.state.w128 = (this.state.w87 ^ this.state.w128);
    this.state.w128 = this.state.w12 & ~this.state.w128;
    this.state.w128 = (this.state.w28 ^ this.state.w128);
    this.state.w113 = (this.state.w128 ^ this.state.w113);
    this.state.w75 = (this.state.w113 ^ this.state.w75);
    this.state.w11 = (this.state.w128 ^ this.state.w11);
    // Flips w11 in every lane where w49 is set.
    this.state.w11 ^= this.state.w49;
    this.state.w66 = this.state.w36 & ~this.state.w66;
    this.state.w66 = (this.state.w139 ^ this.state.w66);
    this.state.w114 = (this.state.w66 ^ this.state.w114);
    this.state.w117 &= ~this.state.w36;
    this.state.w117 = (this.state.w118 ^ this.state.w117);
    this.state.w117 = this.state.w132 & ~this.state.w117;
    this.state.w139 = (this.state.w36 | this.state.w139);
    this.state.w139 = (this.state.w56 ^ this.state.w139);
    this.state.w81 = (this.state.w139 ^ this.state.w81);
    this.state.w148 &= ~this.state.w36;
    this.state.w148 = this.state.w132 & ~this.state.w148;
    this.state.w148 = (this.state.w146 ^ this.state.w148);
    this.state.w123 = (this.state.w145 ^ this.state.w123);
    this.state.w109 = (this.state.w123 ^ this.state.w109);
    this.state.w167 = (this.state.w109 ^ this.state.w167);
    this.state.w52 = (this.state.w167 ^ this.state.w52);
    // w105 is updated here and combined with w10, w34, w2 and w26 through the following lines.
    this.state.w105 = (this.state.w52 ^ this.state.w105);
    this.state.w71 = (this.state.w105 ^ this.state.w71);
    this.state.w71 &= ~this.state.w2;
    this.state.w52 = this.state.w10 & ~this.state.w105;
    this.state.w52 = (this.state.w105 ^ this.state.w52);
    this.state.w52 = (this.state.w26 & this.state.w52);
    this.state.w167 = this.state.w10 & ~this.state.w105;
    // w109 holds lanes where exactly one of w34 and w105 is set; the next line keeps only lanes of
    // w10 outside them.
    this.state.w109 = (this.state.w34 ^ this.state.w105);
    this.state.w123 = this.state.w10 & ~this.state.w109;
    this.state.w146 = (this.state.w10 & this.state.w105);
    this.state.w139 = this.state.w26 & ~this.state.w105;
    this.state.w118 = (this.state.w34 | this.state.w105);
    this.state.w71 = (this.state.w118 ^ this.state.w71);
    this.state.w71 = (this.state.w26 & this.state.w71);
    this.state.w66 = this.state.w118 & ~this.state.w2;
    this.state.w128 = (this.state.w118 ^ this.state.w10);
    this.state.w113 = (this.state.w10 & this.state.w118);
    this.state.w123 = (this.state.w118 ^ this.state.w123);
    this.state.w123 = this.state.w2 & ~this.state.w123;
    this.state.w28 = (this.state.w10 & this.state.w118);
    this.state.w28 = (this.state.w105 ^ this.state.w28);
    this.state.w28 = (this.state.w2 | this.state.w28);
    this.state.w28 = (this.state.w128 ^ this.state.w28);
    this.state.w128 = this.state.w10 & ~this.state.w118;
    this.state.w128 &= ~this.state.w2;
    // w118 held w34 | w105, so clearing w105 leaves w34 & ~w105.
    this.state.w118 &= ~this.state.w105;
    this.state.w167 = (this.state.w118 ^ this.state.w167);
    this.state.w87 = (this.state.w2 | this.state.w167);
    this.state.w43 = (this.state.w167 ^ this.state.w43);
    this.state.w43 = (this.state.w26 & this.state.w43);
    // w167 starts as w105 & w34; it is later XORed with w10 in place.
    this.state.w167 = (this.state.w105 & this.state.w34);
    this.state.w158 = (this.state.w167 ^ this.state.w158);
    this.state.w158 &= ~this.state.w2;
    this.state.w158 = (this.state.w118 ^ this.state.w158);
    this.state.w113 = (this.state.w167 ^ this.state.w113);
    this.state.w118 = (this.state.w2 | this.state.w113);
    this.state.w70 = (this.state.w167 ^ this.state.w70);
    // w70 & ~w2 is computed three times, into w72, into w158 and in place; w70 does not change in
    // between, so all three start equal.
    this.state.w72 = this.state.w70 & ~this.state.w2;
    this.state.w155 = (this.state.w2 | this.state.w70);
    this.state.w155 = this.state.w26 & ~this.state.w155;
    this.state.w155 = (this.state.w158 ^ this.state.w155);
    this.state.w155 = this.state.w135 & ~this.state.w155;
    this.state.w158 = this.state.w70 & ~this.state.w2;
    this.state.w158 = (this.state.w167 ^ this.state.w158);
    this.state.w70 &= ~this.state.w2;
    this.state.w70 = (this.state.w113 ^ this.state.w70);
    this.state.w70 = (this.state.w26 & this.state.w70);
    this.state.w70 = (this.state.w123 ^ this.state.w70);
    this.state.w70 = this.state.w135 & ~this.state.w70;
    this.state.w123 = (this.state.w10 & this.state.w167);
    this.state.w123 = (this.state.w167 ^ this.state.w123);
    this.state.w146 = (this.state.w167 ^ this.state.w146);
    this.state.w87 = (this.state.w146 ^ this.state.w87);
    this.state.w139 = (this.state.w87 ^ this.state.w139);
    this.state.w70 = (this.state.w139 ^ this.state.w70);
    this.state.w39 = (this.state.w70 ^ this.state.w39);
    this.state.w167 ^= this.state.w10;
    this.state.w72 = (this.state.w167 ^ this.state.w72);
    this.state.w72 = this.state.w26 & ~this.state.w72;
    this.state.w72 = (this.state.w28 ^ this.state.w72);
    this.state.w28 = this.state.w167 & ~this.state.w2;
    this.state.w28 = (this.state.w123 ^ this.state.w28);
    this.state.w28 = (this.state.w26 & this.state.w28);
    this.state.w28 = (this.state.w158 ^ this.state.w28);
    this.state.w28 = this.state.w135 & ~this.state.w28;
    this.state.w28 = (this.state.w72 ^ this.state.w28);
    // w134 changes here; its reads above used the old value, every read below uses the new one, so
    // no read of w134 can move across this line.
    this.state.w134 = (this.state.w28 ^ this.state.w134);
    this.state.w66 = (this.state.w167 ^ this.state.w66);
    this.state.w71 = (this.state.w66 ^ this.state.w71);
    this.state.w155 = (this.state.w71 ^ this.state.w155);
    this.state.w45 = (this.state.w155 ^ this.state.w45);
    this.state.w155 = this.state.w105 & ~this.state.w34;
    this.state.w71 = (this.state.w10 & this.state.w155);
    this.state.w71 = (this.state.w34 ^ this.state.w71);
    this.state.w128 = (this.state.w71 ^ this.state.w128);
    this.state.w43 = (this.state.w128 ^ this.state.w43);
    this.state.w43 = (this.state.w135 & this.state.w43);
    this.state.w155 = (this.state.w10 & this.state.w155);
    this.state.w155 = (this.state.w109 ^ this.state.w155);
    this.state.w118 = (this.state.w155 ^ this.state.w118);
    this.state.w52 = (this.state.w118 ^ this.state.w52);
    this.state.w43 = (this.state.w52 ^ this.state.w43);
    this.state.w33 = (this.state.w43 ^ this.state.w33);
    // w49 gets w145 then w96 XORed in, the same as XOR-ing all three words.
    this.state.w49 = (this.state.w145 ^ this.state.w49);
    this.state.w49 ^= this.state.w96;
    this.state.w169 = (this.state.w49 ^ this.state.w169);
    this.state.w65 = (this.state.w169 ^ this.state.w65);
    this.state.w14 = (this.state.w65 ^ this.state.w14);
    // Clears w107 in every lane where w14 is set before the XOR with w56.
    this.state.w107 &= ~this.state.w14;
    this.state.w107 = (this.state.w56 ^ this.state.w107);
    this.state.w65 = (this.state.w3 | this.state.w79);
    this.state.w65 = (this.state.w130 ^ this.state.w65);
    this.state.w65 = this.state.w154 & ~this.state.w65;
    this.state.w65 = (this.state.w17 ^ this.state.w65);
    this.state.w65 &= ~this.state.w129;
    this.state.w79 = this.state.w3 & ~this.state.w79;
    this.state.w160 &= ~this.state.w3;
    this.state.w160 = this.state.w154 & ~this.state.w160;
    this.state.w160 = (this.state.w59 ^ this.state.w160);
    this.state.w59 = this.state.w3 & ~this.state.w156;
    this.state.w59 = (this.state.w142 ^ this.state.w59);
    this.state.w59 = this.state.w154 & ~this.state.w59;
    this.state.w165 &= ~this.state.w3;
    this.state.w147 = (this.state.w165 ^ this.state.w147);
    this.state.w147 = (this.state.w129 | this.state.w147);
    this.state.w110 = (this.state.w3 | this.state.w110);
    this.state.w110 = (this.state.w91 ^ this.state.w110);
    this.state.w138 = (this.state.w110 ^ this.state.w138);
    this.state.w65 = (this.state.w138 ^ this.state.w65);
    this.state.w42 = (this.state.w65 ^ this.state.w42);
    // w42 was just updated; each of w126, w153, w48, w110, w116, w77, w161 and w69 below is
    // narrowed or widened by it.
    this.state.w126 &= ~this.state.w42;
    this.state.w126 = (this.state.w137 ^ this.state.w126);
    this.state.w126 = (this.state.w124 | this.state.w126);
    this.state.w153 &= ~this.state.w42;
    this.state.w153 = (this.state.w141 ^ this.state.w153);
    this.state.w48 = (this.state.w42 | this.state.w48);
    this.state.w48 = (this.state.w73 ^ this.state.w48);
    this.state.w126 = (this.state.w48 ^ this.state.w126);
    this.state.w7 = (this.state.w126 ^ this.state.w7);
    // These lines give every combination of w7 and w39. (w7 | w39) & ~w39 equals w7 & ~w39, so w48
    // and w73 are equal; w39 & ~(w7 & w39) equals w39 & ~w7, so w137 and w65 are equal.
    this.state.w126 = (this.state.w7 | this.state.w39);
    this.state.w48 = this.state.w126 & ~this.state.w39;
    this.state.w73 = this.state.w7 & ~this.state.w39;
    this.state.w141 = (this.state.w7 & this.state.w39);
    this.state.w137 = this.state.w39 & ~this.state.w141;
    this.state.w65 = this.state.w39 & ~this.state.w7;
    this.state.w138 = (this.state.w7 ^ this.state.w39);
    this.state.w110 = (this.state.w42 | this.state.w76);
    this.state.w110 = (this.state.w76 ^ this.state.w110);
    this.state.w110 = (this.state.w124 | this.state.w110);
    this.state.w110 = (this.state.w153 ^ this.state.w110);
    this.state.w21 = (this.state.w110 ^ this.state.w21);
    this.state.w116 &= ~this.state.w42;
    this.state.w116 = (this.state.w58 ^ this.state.w116);
    this.state.w116 = (this.state.w124 | this.state.w116);
    this.state.w77 = (this.state.w42 | this.state.w77);
    this.state.w77 = (this.state.w112 ^ this.state.w77);
    this.state.w161 = (this.state.w42 | this.state.w161);
    this.state.w161 = (this.state.w163 ^ this.state.w161);
    this.state.w161 &= ~this.state.w124;
    this.state.w161 = (this.state.w77 ^ this.state.w161);
    // Flips w161 wherever w57 is set; w57 still holds its incoming value here.
    this.state.w161 ^= this.state.w57;
    this.state.w77 = (this.state.w161 & this.state.w11);
    this.state.w163 = (this.state.w11 ^ this.state.w161);
    this.state.w163 = this.state.w134 & ~this.state.w163;
    this.state.w69 &= ~this.state.w42;
    this.state.w69 = (this.state.w104 ^ this.state.w69);
    this.state.w116 = (this.state.w69 ^ this.state.w116);
    this.state.w47 = (this.state.w116 ^ this.state.w47);
    // w39 ^ (w47 & ~w39) equals w39 | w47, so w69 holds the OR while w116 holds w47 & ~w39.
    // Example: w47=0011, w39=0101 gives w116=0010, w69=0111.
    this.state.w116 = this.state.w47 & ~this.state.w39;
    this.state.w69 = this.state.w47 & ~this.state.w39;
    this.state.w69 = (this.state.w39 ^ this.state.w69);
    this.state.w104 = (this.state.w47 & this.state.w39);
    this.state.w159 = (this.state.w3 | this.state.w159);
    this.state.w159 = (this.state.w156 ^ this.state.w159);
    this.state.w35 = (this.state.w159 ^ this.state.w35);
    this.state.w147 = (this.state.w35 ^ this.state.w147);
    this.state.w38 = (this.state.w147 ^ this.state.w38);
    this.state.w147 = this.state.w30 & ~this.state.w38;
    this.state.w147 = (this.state.w54 | this.state.w147);
    this.state.w35 = (this.state.w30 & this.state.w38);
    this.state.w131 = (this.state.w38 ^ this.state.w131);
    this.state.w131 = (this.state.w54 & this.state.w131);
    this.state.w159 = (this.state.w38 ^ this.state.w132);
    this.state.w159 ^= this.state.w14;
    // w112 reads w156 as w56 XOR w38 before the XOR in place turns it into w56 XOR w38 XOR w132.
    this.state.w156 = (this.state.w56 ^ this.state.w38);
    this.state.w112 = this.state.w132 & ~this.state.w156;
    this.state.w156 ^= this.state.w132;
    this.state.w58 = this.state.w132 & ~this.state.w38;
    this.state.w58 = (this.state.w38 ^ this.state.w58);
    this.state.w110 = (this.state.w14 & this.state.w38);
    // w30 & ~(w46 | w38) goes into both w76 and w165; each is then rewritten separately.
    this.state.w153 = (this.state.w46 | this.state.w38);
    this.state.w76 = this.state.w30 & ~this.state.w153;
    this.state.w165 = this.state.w30 & ~this.state.w153;
    this.state.w142 = this.state.w132 & ~this.state.w38;
    this.state.w17 = this.state.w56 & ~this.state.w38;
    this.state.w130 = (this.state.w132 & this.state.w17);
    this.state.w130 = (this.state.w14 | this.state.w130);
    this.state.w169 = this.state.w132 & ~this.state.w17;
    this.state.w49 = (this.state.w132 & this.state.w17);
    this.state.w49 = (this.state.w17 ^ this.state.w49);
    this.state.w49 = (this.state.w14 & this.state.w49);
    this.state.w49 = (this.state.w30 | this.state.w49);
    this.state.w17 = (this.state.w38 | this.state.w17);
    this.state.w145 = (this.state.w17 ^ this.state.w132);
    this.state.w145 = (this.state.w14 & this.state.w145);
    this.state.w112 = (this.state.w17 ^ this.state.w112);
    this.state.w17 = (this.state.w30 & this.state.w38);
    this.state.w17 = (this.state.w153 ^ this.state.w17);
    this.state.w43 = (this.state.w46 & this.state.w38);
    this.state.w43 = (this.state.w30 & this.state.w43);
    this.state.w43 = (this.state.w38 ^ this.state.w43);
    this.state.w52 = (this.state.w46 ^ this.state.w38);
    this.state.w118 = (this.state.w30 & this.state.w52);
    this.state.w118 = (this.state.w38 ^ this.state.w118);
    this.state.w155 = this.state.w54 & ~this.state.w118;
    this.state.w118 = (this.state.w54 | this.state.w118);
    // w128 and w109 both end as w30 & ~w52 & ~w54; w109 is then XORed with w43.
    this.state.w109 = this.state.w30 & ~this.state.w52;
    this.state.w128 = this.state.w109 & ~this.state.w54;
    this.state.w109 &= ~this.state.w54;
    this.state.w109 = (this.state.w43 ^ this.state.w109);
    this.state.w43 = this.state.w46 & ~this.state.w38;
    this.state.w71 = (this.state.w38 | this.state.w43);
    this.state.w66 = (this.state.w30 & this.state.w71);
    this.state.w101 = (this.state.w71 ^ this.state.w101);
    // w30 & ~w43 with w43 as set just above is formed here and twice more, into w17 and in place
    // into w43; w43 does not change before those two.
    this.state.w71 = this.state.w30 & ~this.state.w43;
    this.state.w71 = (this.state.w52 ^ this.state.w71);
    this.state.w67 = (this.state.w43 ^ this.state.w67);
    this.state.w52 = this.state.w67 & ~this.state.w54;
    this.state.w52 = (this.state.w71 ^ this.state.w52);
    this.state.w67 ^= this.state.w54;
    this.state.w165 = (this.state.w43 ^ this.state.w165);
    this.state.w71 = this.state.w165 & ~this.state.w54;
    this.state.w71 = (this.state.w17 ^ this.state.w71);
    this.state.w165 &= ~this.state.w54;
    this.state.w17 = this.state.w30 & ~this.state.w43;
    this.state.w43 = this.state.w30 & ~this.state.w43;
    this.state.w43 = (this.state.w153 ^ this.state.w43);
    this.state.w43 = (this.state.w54 | this.state.w43);
    this.state.w43 = (this.state.w101 ^ this.state.w43);
    // w38 & ~(w38 & ~w46) equals w38 & w46. Example: w38=0011, w46=0101: AND-NOT 0010, result
    // 0001.
    this.state.w153 = this.state.w38 & ~this.state.w46;
    this.state.w167 = this.state.w38 & ~this.state.w153;
    this.state.w162 = (this.state.w167 ^ this.state.w162);
    this.state.w152 = (this.state.w162 ^ this.state.w152);
    this.state.w147 = (this.state.w162 ^ this.state.w147);
    this.state.w118 = (this.state.w167 ^ this.state.w118);
    this.state.w35 = (this.state.w167 ^ this.state.w35);
    this.state.w155 = (this.state.w35 ^ this.state.w155);
    this.state.w35 = (this.state.w54 | this.state.w35);
    this.state.w66 = (this.state.w153 ^ this.state.w66);
    this.state.w128 = (this.state.w66 ^ this.state.w128);
    this.state.w66 = (this.state.w30 & this.state.w153);
    this.state.w66 &= ~this.state.w54;
    this.state.w66 = (this.state.w76 ^ this.state.w66);
    this.state.w17 = (this.state.w153 ^ this.state.w17);
    this.state.w165 = (this.state.w17 ^ this.state.w165);
    this.state.w131 = (this.state.w17 ^ this.state.w131);
    // w38 ^ (w30 & ~w38) equals w38 | w30; the AND-NOT with w54 then keeps lanes of w54 where both
    // are clear.
    this.state.w17 = this.state.w30 & ~this.state.w38;
    this.state.w17 = (this.state.w38 ^ this.state.w17);
    this.state.w17 = this.state.w54 & ~this.state.w17;
    this.state.w17 = (this.state.w101 ^ this.state.w17);
    // w101 starts as w56 & w38 and feeds w153, w99 and w169 before being replaced by w38 | w56.
    this.state.w101 = (this.state.w56 & this.state.w38);
    this.state.w153 = (this.state.w132 & this.state.w101);
    this.state.w99 = (this.state.w101 ^ this.state.w99);
    this.state.w99 &= ~this.state.w14;
    this.state.w99 = (this.state.w112 ^ this.state.w99);
    this.state.w99 &= ~this.state.w30;
    this.state.w169 = (this.state.w101 ^ this.state.w169);
    this.state.w169 &= ~this.state.w30;
    this.state.w101 = (this.state.w38 | this.state.w56);
    this.state.w142 = (this.state.w101 ^ this.state.w142);
    this.state.w142 |= this.state.w14;
    this.state.w142 = (this.state.w58 ^ this.state.w142);
    this.state.w112 = (this.state.w101 | this.state.w30);
    this.state.w112 = (this.state.w153 ^ this.state.w112);
    // Clears w112 wherever w22 is set; further down w169 is instead forced to 1 in those lanes.
    this.state.w112 &= ~this.state.w22;
    this.state.w153 = this.state.w38 & ~this.state.w56;
    this.state.w76 = this.state.w132 & ~this.state.w153;
    this.state.w76 = (this.state.w101 ^ this.state.w76);
    this.state.w169 = (this.state.w76 ^ this.state.w169);
    this.state.w169 |= this.state.w22;
    this.state.w145 = (this.state.w76 ^ this.state.w145);
    this.state.w49 = (this.state.w145 ^ this.state.w49);
    this.state.w145 = this.state.w132 & ~this.state.w153;
    this.state.w76 = this.state.w14 & ~this.state.w145;
    this.state.w76 = (this.state.w58 ^ this.state.w76);
    this.state.w76 &= ~this.state.w30;
    this.state.w145 &= ~this.state.w14;
    this.state.w145 = (this.state.w156 ^ this.state.w145);
    this.state.w76 = (this.state.w145 ^ this.state.w76);
    this.state.w112 = (this.state.w76 ^ this.state.w112);
    this.state.w29 = (this.state.w112 ^ this.state.w29);
    this.state.w112 = (this.state.w132 & this.state.w153);
    this.state.w112 = (this.state.w30 | this.state.w112);
    this.state.w112 = (this.state.w107 ^ this.state.w112);
    this.state.w112 = (this.state.w22 | this.state.w112);
    this.state.w153 = (this.state.w132 & this.state.w153);
    this.state.w153 = (this.state.w56 ^ this.state.w153);
    this.state.w107 = this.state.w14 & ~this.state.w153;
    this.state.w107 = (this.state.w56 ^ this.state.w107);
    this.state.w107 = (this.state.w30 | this.state.w107);
    this.state.w107 = (this.state.w159 ^ this.state.w107);
    this.state.w112 = (this.state.w107 ^ this.state.w112);
    // Flips w112 wherever w96 is set; w96 still holds its incoming value here and is replaced only
    // further down.
    this.state.w112 ^= this.state.w96;
    this.state.w110 = (this.state.w153 ^ this.state.w110);
    this.state.w110 &= ~this.state.w30;
    this.state.w110 = (this.state.w142 ^ this.state.w110);
    this.state.w110 = (this.state.w22 | this.state.w110);
    this.state.w110 = (this.state.w49 ^ this.state.w110);
    this.state.w55 = (this.state.w110 ^ this.state.w55);
    this.state.w110 = this.state.w47 & ~this.state.w55;
    this.state.w110 = (this.state.w63 | this.state.w110);
    this.state.w49 = this.state.w132 & ~this.state.w38;
    this.state.w49 = (this.state.w56 ^ this.state.w49);
    this.state.w130 = (this.state.w49 ^ this.state.w130);
    this.state.w99 = (this.state.w130 ^ this.state.w99);
    this.state.w169 = (this.state.w99 ^ this.state.w169);
    this.state.w51 = (this.state.w169 ^ this.state.w51);
    // w169 becomes w33 | w51, discarding the value it built above after that value reached w51.
    this.state.w169 = (this.state.w33 | this.state.w51);
    // w91 is replaced by w3 & ~w91, reading its incoming value only here.
    this.state.w91 = this.state.w3 & ~this.state.w91;
    this.state.w59 = (this.state.w91 ^ this.state.w59);
    this.state.w59 = (this.state.w129 | this.state.w59);
    this.state.w59 = (this.state.w160 ^ this.state.w59);
    this.state.w24 = (this.state.w59 ^ this.state.w24);
    // w24 was just updated; w103, w125, w80, w13, w106, w111, w92, w93 and w151 each combine with
    // it by AND or AND-NOT.
    this.state.w103 = this.state.w24 & ~this.state.w103;
    this.state.w103 = (this.state.w1 ^ this.state.w103);
    this.state.w125 = (this.state.w24 & this.state.w125);
    this.state.w125 = (this.state.w64 ^ this.state.w125);
    this.state.w80 = this.state.w24 & ~this.state.w80;
    this.state.w80 = (this.state.w27 ^ this.state.w80);
    this.state.w80 = (this.state.w2 | this.state.w80);
    this.state.w80 = (this.state.w125 ^ this.state.w80);
    this.state.w89 = (this.state.w80 ^ this.state.w89);
    this.state.w13 = (this.state.w24 & this.state.w13);
    this.state.w13 = (this.state.w143 ^ this.state.w13);
    this.state.w13 &= ~this.state.w2;
    this.state.w106 = (this.state.w24 & this.state.w106);
    this.state.w106 = (this.state.w111 ^ this.state.w106);
    this.state.w106 = (this.state.w2 | this.state.w106);
    this.state.w111 = this.state.w24 & ~this.state.w78;
    this.state.w111 = (this.state.w78 ^ this.state.w111);
    this.state.w111 &= ~this.state.w2;
    this.state.w111 = (this.state.w103 ^ this.state.w111);
    this.state.w15 = (this.state.w111 ^ this.state.w15);
    // w103 holds w7 XOR w39 XOR w15, since w138 is w7 XOR w39.
    this.state.w111 = this.state.w15 & ~this.state.w39;
    this.state.w103 = (this.state.w138 ^ this.state.w15);
    this.state.w92 = (this.state.w24 & this.state.w92);
    this.state.w93 = this.state.w24 & ~this.state.w93;
    this.state.w93 = (this.state.w90 ^ this.state.w93);
    this.state.w106 = (this.state.w93 ^ this.state.w106);
    this.state.w19 = (this.state.w106 ^ this.state.w19);
    this.state.w151 = this.state.w24 & ~this.state.w151;
    this.state.w151 = (this.state.w150 ^ this.state.w151);
    this.state.w13 = (this.state.w151 ^ this.state.w13);
    this.state.w37 = (this.state.w13 ^ this.state.w37);
    // w37 is just updated. w151, w90 and w125 all hold w21 | w37. w37 & ~(w37 & ~w29) equals w37 &
    // w29, so w143 equals w106. w37 | (w29 & ~w37) equals w29 | w37, so w1 equals w27.
    this.state.w13 = (this.state.w29 ^ this.state.w37);
    this.state.w151 = (this.state.w21 | this.state.w37);
    this.state.w150 = this.state.w37 & ~this.state.w21;
    this.state.w106 = (this.state.w29 & this.state.w37);
    this.state.w93 = (this.state.w53 & this.state.w106);
    this.state.w90 = (this.state.w21 | this.state.w37);
    this.state.w78 = this.state.w37 & ~this.state.w29;
    this.state.w143 = this.state.w37 & ~this.state.w78;
    this.state.w80 = (this.state.w53 & this.state.w37);
    this.state.w125 = (this.state.w21 | this.state.w37);
    this.state.w27 = (this.state.w29 | this.state.w37);
    this.state.w64 = this.state.w29 & ~this.state.w37;
    this.state.w1 = (this.state.w37 | this.state.w64);
    // w85 becomes w3 & ~w85 & w154, reading its incoming value only here.
    this.state.w85 = this.state.w3 & ~this.state.w85;
    this.state.w85 &= this.state.w154;
    this.state.w85 = (this.state.w79 ^ this.state.w85);
    this.state.w85 = (this.state.w129 | this.state.w85);
    this.state.w85 = (this.state.w82 ^ this.state.w85);
    this.state.w44 = (this.state.w85 ^ this.state.w44);
    // w117 is kept only in lanes of w44, XORed with w94 and then with w3; w94 is replaced right
    // after by w117 | w11.
    this.state.w117 = this.state.w44 & ~this.state.w117;
    this.state.w117 = (this.state.w94 ^ this.state.w117);
    this.state.w117 ^= this.state.w3;
    this.state.w94 = (this.state.w117 | this.state.w11);
    
    // w161 and w94 feed several words by AND, AND-NOT and XOR; w59 becomes w161 XOR (w134 AND NOT
    // (w161 AND w94)).
    this.state.w85 = this.state.w161 & ~this.state.w94;
    this.state.w82 = this.state.w94 & ~this.state.w134;
    this.state.w79 = (this.state.w94 ^ this.state.w161);
    this.state.w79 &= this.state.w134;
    this.state.w59 = (this.state.w161 & this.state.w94);
    this.state.w59 = this.state.w134 & ~this.state.w59;
    this.state.w59 = (this.state.w161 ^ this.state.w59);
    // w91 and w99 both start as w161 & ~w160 with w160 set here; w160 is replaced only after w85
    // reads it.
    this.state.w160 = this.state.w94 & ~this.state.w11;
    this.state.w91 = this.state.w161 & ~this.state.w160;
    this.state.w91 = (this.state.w117 ^ this.state.w91);
    this.state.w91 &= this.state.w134;
    this.state.w99 = this.state.w161 & ~this.state.w160;
    this.state.w85 = (this.state.w160 ^ this.state.w85);
    this.state.w85 = this.state.w134 & ~this.state.w85;
    // w160 takes w161 & ~w94, the same value w85 had before its XOR above.
    this.state.w160 = this.state.w161 & ~this.state.w94;
    this.state.w130 = (this.state.w161 & this.state.w117);
    this.state.w130 = (this.state.w94 ^ this.state.w130);
    this.state.w94 = this.state.w11 & ~this.state.w117;
    this.state.w49 = this.state.w161 & ~this.state.w117;
    this.state.w49 = (this.state.w11 ^ this.state.w49);
    this.state.w49 = this.state.w134 & ~this.state.w49;
    this.state.w142 = (this.state.w117 & this.state.w134);
    // w153 holds w117 & w11; w159 then takes w11 & ~w153, that is w11 & ~w117.
    this.state.w153 = (this.state.w117 & this.state.w11);
    this.state.w107 = (this.state.w161 & this.state.w153);
    this.state.w107 = this.state.w134 & ~this.state.w107;
    this.state.w159 = this.state.w11 & ~this.state.w153;
    this.state.w76 = this.state.w134 & ~this.state.w159;
    this.state.w76 = (this.state.w130 ^ this.state.w76);
    this.state.w76 = this.state.w112 & ~this.state.w76;
    this.state.w160 = (this.state.w159 ^ this.state.w160);
    this.state.w160 = (this.state.w134 | this.state.w160);
    this.state.w160 = (this.state.w161 ^ this.state.w160);
    this.state.w76 = (this.state.w160 ^ this.state.w76);
    this.state.w160 = (this.state.w153 ^ this.state.w161);
    this.state.w159 = (this.state.w160 & this.state.w134);
    this.state.w159 = (this.state.w11 ^ this.state.w159);
    this.state.w159 = (this.state.w112 & this.state.w159);
    this.state.w82 = (this.state.w160 ^ this.state.w82);
    this.state.w99 = (this.state.w153 ^ this.state.w99);
    this.state.w163 = (this.state.w99 ^ this.state.w163);
    this.state.w99 = this.state.w161 & ~this.state.w117;
    this.state.w79 = (this.state.w99 ^ this.state.w79);
    this.state.w79 = this.state.w112 & ~this.state.w79;
    this.state.w79 = (this.state.w59 ^ this.state.w79);
    this.state.w59 = (this.state.w161 & this.state.w117);
    this.state.w59 &= this.state.w134;
    this.state.w159 = (this.state.w59 ^ this.state.w159);
    this.state.w59 = this.state.w112 & ~this.state.w59;
    // w99 is reused for w117 & ~w11; w49 takes it next, before w99 is narrowed by w161.
    this.state.w99 = this.state.w117 & ~this.state.w11;
    this.state.w49 = (this.state.w99 ^ this.state.w49);
    this.state.w49 = (this.state.w112 & this.state.w49);
    this.state.w49 = (this.state.w163 ^ this.state.w49);
    this.state.w99 = (this.state.w161 & this.state.w99);
    this.state.w99 = (this.state.w153 ^ this.state.w99);
    this.state.w163 = (this.state.w134 | this.state.w99);
    this.state.w163 = this.state.w112 & ~this.state.w163;
    this.state.w163 = (this.state.w82 ^ this.state.w163);
    this.state.w142 = (this.state.w99 ^ this.state.w142);
    this.state.w142 = this.state.w112 & ~this.state.w142;
    // w99 takes w117 XOR w11 and is read three times before being replaced by w161 & ~w99.
    this.state.w99 = (this.state.w117 ^ this.state.w11);
    this.state.w77 = (this.state.w99 ^ this.state.w77);
    this.state.w107 = (this.state.w77 ^ this.state.w107);
    this.state.w59 = (this.state.w107 ^ this.state.w59);
    this.state.w107 = (this.state.w161 & this.state.w99);
    this.state.w107 = (this.state.w153 ^ this.state.w107);
    this.state.w91 = (this.state.w107 ^ this.state.w91);
    this.state.w91 ^= this.state.w112;
    this.state.w99 = this.state.w161 & ~this.state.w99;
    this.state.w99 = (this.state.w94 ^ this.state.w99);
    this.state.w85 = (this.state.w99 ^ this.state.w85);
    this.state.w142 = (this.state.w85 ^ this.state.w142);
    // Keeps w100 only in lanes where w44 is set.
    this.state.w100 &= this.state.w44;
    this.state.w100 = (this.state.w114 ^ this.state.w100);
    this.state.w5 = (this.state.w100 ^ this.state.w5);
    // w5 and w33 are combined: w85 holds w5 XOR w51; w99 and w94 both start as w33 | w85, and w85
    // ^ (w33 | w85) leaves w33 & ~w85 in w94.
    this.state.w100 = this.state.w5 & ~this.state.w33;
    this.state.w114 = (this.state.w33 | this.state.w5);
    this.state.w85 = (this.state.w5 ^ this.state.w51);
    this.state.w99 = (this.state.w33 | this.state.w85);
    this.state.w94 = (this.state.w33 | this.state.w85);
    this.state.w94 = (this.state.w85 ^ this.state.w94);
    this.state.w107 = (this.state.w85 ^ this.state.w33);
    this.state.w100 = (this.state.w85 ^ this.state.w100);
    // w85 ^ (w85 & ~w33) equals w85 & w33. Example: w85=0011, w33=0101: AND-NOT 0010, XOR 0001.
    this.state.w85 = this.state.w51 & ~this.state.w5;
    this.state.w153 = this.state.w85 & ~this.state.w33;
    this.state.w153 = (this.state.w85 ^ this.state.w153);
    this.state.w77 = this.state.w5 & ~this.state.w51;
    this.state.w82 = this.state.w77 & ~this.state.w33;
    // w51 & ~(w5 & w51) equals w51 & ~w5. w33 | w130 is formed three times; w130 ^ (w33 | w130)
    // leaves w33 & ~w130 in w156.
    this.state.w160 = (this.state.w5 & this.state.w51);
    this.state.w130 = this.state.w51 & ~this.state.w160;
    this.state.w145 = (this.state.w33 | this.state.w130);
    this.state.w145 = (this.state.w160 ^ this.state.w145);
    this.state.w156 = (this.state.w33 | this.state.w130);
    this.state.w156 = (this.state.w130 ^ this.state.w156);
    this.state.w58 = (this.state.w33 | this.state.w130);
    this.state.w58 = (this.state.w5 ^ this.state.w58);
    this.state.w101 = (this.state.w160 ^ this.state.w33);
    this.state.w167 = this.state.w160 & ~this.state.w33;
    // w162 holds w51 | w5. w162 ^ (w33 | w162) equals w33 & ~w162; w72 starts equal to the first
    // w28 value.
    this.state.w162 = (this.state.w51 | this.state.w5);
    this.state.w28 = this.state.w162 & ~this.state.w33;
    this.state.w28 = (this.state.w130 ^ this.state.w28);
    this.state.w130 = (this.state.w33 | this.state.w162);
    this.state.w130 = (this.state.w162 ^ this.state.w130);
    this.state.w72 = this.state.w162 & ~this.state.w33;
    this.state.w72 = (this.state.w160 ^ this.state.w72);
    this.state.w169 = (this.state.w162 ^ this.state.w169);
    // (w51 | w5) & ~w51 equals w5 & ~w51, the same value w77 holds at this point.
    this.state.w158 = this.state.w162 & ~this.state.w51;
    this.state.w123 = (this.state.w33 | this.state.w158);
    this.state.w123 = (this.state.w51 ^ this.state.w123);
    this.state.w158 = (this.state.w33 | this.state.w158);
    this.state.w158 = (this.state.w77 ^ this.state.w158);
    this.state.w99 = (this.state.w162 ^ this.state.w99);
    // w77 and w162 both start as w5 & ~w33; w162 is overwritten only after w77 read it.
    this.state.w77 = this.state.w5 & ~this.state.w33;
    this.state.w77 = (this.state.w162 ^ this.state.w77);
    this.state.w162 = this.state.w5 & ~this.state.w33;
    this.state.w162 = (this.state.w85 ^ this.state.w162);
    this.state.w157 = (this.state.w44 & this.state.w157);
    this.state.w157 = (this.state.w148 ^ this.state.w157);
    this.state.w23 = (this.state.w157 ^ this.state.w23);
    // w81 becomes w44 & ~w81, then XORed with w88; that result is folded into w115, which the next
    // lines split by w134.
    this.state.w81 = this.state.w44 & ~this.state.w81;
    this.state.w81 = (this.state.w88 ^ this.state.w81);
    this.state.w115 = (this.state.w81 ^ this.state.w115);
    // w115 & ~(w115 & ~w134) equals w115 & w134, so w88 equals w157. (w134 & ~w115) | w115 equals
    // w134 | w115, so w85 equals w70. w134 here is the updated value.
    this.state.w81 = this.state.w115 & ~this.state.w134;
    this.state.w88 = this.state.w115 & ~this.state.w81;
    this.state.w157 = (this.state.w115 & this.state.w134);
    this.state.w148 = this.state.w134 & ~this.state.w115;
    this.state.w85 = (this.state.w148 | this.state.w115);
    this.state.w70 = (this.state.w134 | this.state.w115);
    this.state.w139 = (this.state.w89 & this.state.w115);
    // w96 changes here; reads above used its old value. It becomes w3 & ~w96 and then passes
    // through w133, w41, w98, w57 and w68.
    this.state.w96 = this.state.w3 & ~this.state.w96;
    this.state.w96 = (this.state.w133 ^ this.state.w96);
    this.state.w96 = this.state.w41 & ~this.state.w96;
    this.state.w96 = (this.state.w98 ^ this.state.w96);
    this.state.w96 = (this.state.w57 & this.state.w96);
    this.state.w96 = (this.state.w68 ^ this.state.w96);
    // w0 is updated and selects most results from here to the end.
    this.state.w0 = (this.state.w96 ^ this.state.w0);
    this.state.w71 = (this.state.w0 | this.state.w71);
    this.state.w71 = (this.state.w67 ^ this.state.w71);
    this.state.w66 = (this.state.w0 | this.state.w66);
    this.state.w66 = (this.state.w147 ^ this.state.w66);
    
    // Clears w128 wherever w0 is set, then it is XORed with w152 and kept only in lanes of w62.
    this.state.w128 &= ~this.state.w0;
    this.state.w128 = (this.state.w152 ^ this.state.w128);
    this.state.w128 &= this.state.w62;
    this.state.w43 = (this.state.w0 | this.state.w43);
    this.state.w43 = (this.state.w165 ^ this.state.w43);
    this.state.w128 = (this.state.w43 ^ this.state.w128);
    this.state.w121 = (this.state.w128 ^ this.state.w121);
    // w32 | (w0 & ~w32) equals w32 | w0, so w43 becomes w0 XOR (w16 AND (w32 OR w0)).
    this.state.w128 = this.state.w0 & ~this.state.w32;
    this.state.w43 = (this.state.w32 | this.state.w128);
    this.state.w43 = (this.state.w16 & this.state.w43);
    this.state.w43 = (this.state.w0 ^ this.state.w43);
    this.state.w102 = (this.state.w43 ^ this.state.w102);
    this.state.w102 = (this.state.w24 & this.state.w102);
    // w165 and w147 both start as w16 & w128; w128 ^ (w16 & w128) then leaves w128 & ~w16 in w147.
    this.state.w165 = (this.state.w16 & this.state.w128);
    this.state.w152 = this.state.w8 & ~this.state.w128;
    this.state.w147 = (this.state.w16 & this.state.w128);
    this.state.w147 = (this.state.w128 ^ this.state.w147);
    
    // Clears w118 wherever w0 is set, XORs it with w164, then keeps only lanes of w62 outside that
    // result.
    this.state.w118 &= ~this.state.w0;
    this.state.w118 = (this.state.w164 ^ this.state.w118);
    this.state.w118 = this.state.w62 & ~this.state.w118;
    // w164 holds w0 | w32, so w128 becomes w16 & ~w0 & ~w32 and is read by the next line.
    this.state.w164 = (this.state.w0 | this.state.w32);
    this.state.w128 = this.state.w16 & ~this.state.w164;
    this.state.w166 = (this.state.w128 ^ this.state.w166);
    this.state.w92 = (this.state.w166 ^ this.state.w92);
    this.state.w92 = this.state.w62 & ~this.state.w92;
    this.state.w144 = (this.state.w164 ^ this.state.w144);
    this.state.w144 = this.state.w8 & ~this.state.w144;
    
    // w164 is widened to (w0 | w32) XOR w16, then replaced by w8 AND NOT that.
    this.state.w164 ^= this.state.w16;
    this.state.w164 = this.state.w8 & ~this.state.w164;
    // w32 & ~(w32 & ~w0) equals w32 & w0. Example: w32=0011, w0=0101: AND-NOT 0010, result 0001.
    this.state.w166 = this.state.w32 & ~this.state.w0;
    this.state.w67 = this.state.w32 & ~this.state.w166;
    this.state.w86 = (this.state.w67 ^ this.state.w86);
    // w96 is replaced by w16 & w166, after w0 read its previous value above.
    this.state.w96 = (this.state.w16 & this.state.w166);
    this.state.w166 ^= this.state.w16;
    // w166 & ~w8 is formed here and again in place before the XOR with w128; w166 does not change
    // in between.
    this.state.w68 = this.state.w166 & ~this.state.w8;
    this.state.w68 = this.state.w24 & ~this.state.w68;
    this.state.w152 = (this.state.w166 ^ this.state.w152);
    this.state.w166 &= ~this.state.w8;
    this.state.w166 = (this.state.w128 ^ this.state.w166);
    this.state.w166 = (this.state.w24 & this.state.w166);
    // w16 & w0 XORed with w0 leaves w0 & ~w16. w57 is overwritten only here, after all of its
    // reads above.
    this.state.w57 = (this.state.w16 & this.state.w0);
    this.state.w57 = (this.state.w0 ^ this.state.w57);
    // w133 ends as w43 XOR (w8 AND (w0 XOR w32 XOR w16)).
    this.state.w98 = (this.state.w0 ^ this.state.w32);
    this.state.w133 = (this.state.w98 ^ this.state.w16);
    this.state.w133 &= this.state.w8;
    this.state.w133 = (this.state.w43 ^ this.state.w133);
  }
}
