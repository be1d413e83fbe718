/*
 * Mixes the fields of one shared BitsliceState in place through a single long run of XOR, AND, OR
 * and AND-NOT steps. The run has no loops or branches, so every call performs exactly the same
 * operations whatever the values are. The constructor keeps a reference to the state, and permute
 * reads and writes only through that reference, so a caller sees the result by reading the same
 * BitsliceState object afterwards. Many fields act as both inputs and scratch slots, so the order
 * of the statements fixes the result. Every operator works bit by bit, so each bit position of
 * every output depends only on the same bit position of the inputs.
 */
package unnamed;

// Applies a fixed sequence of bitwise operations to the fields of a shared state.
final class BitslicePermutation2 implements BlockPermutation {
  private final BitsliceState state;

  /**
   * Construct a new permutation instance.
   * 
   * @param state The state whose fields are updated.
   */
  BitslicePermutation2(BitsliceState state) {
    // Stores the caller's object itself, not a copy, so every write made by permute lands in that
    // object and is visible to any other code holding it.
    this.state = state;
  }

  /**
   * Updates the fields of the wrapped state in place. Neither argument is read.
   * 
   * @param input  ignored
   * @param output ignored
   */
  @Override
  public final void permute(byte[] input, byte[] output) {
    // Here s166 still holds what was in the state before the call, so a second call starts from
    // the values the first call left behind.
    this.state.s166 = this.state.s133 ^ this.state.s166;

    // Together with the line above, this gives s62 & ~(s133 ^ old s166). A result bit is 1 only
    // where s62 is 1 and s133 equals the old s166. For example, with s62 = 1, s133 = 1 and old
    // s166 = 1, the XOR gives 0 and the result is 1 & ~0 = 1.
    this.state.s166 = this.state.s62 & ~this.state.s166;

    // This begins a chain of XORs in which each updated field feeds the next one: s98 into s96,
    // then s96 into s164, then s164 into s68. Because XOR is its own inverse, each link keeps the
    // full bit of the field it updates.
    this.state.s96 = this.state.s98 ^ this.state.s96;

    this.state.s164 = this.state.s96 ^ this.state.s164;

    this.state.s68 = this.state.s164 ^ this.state.s68;

    // s166 at this point is the masked value from the line above, and s68 has just taken in s98,
    // s96 and s164. Through the next two lines the combined value passes into s84 and then into
    // s150.
    this.state.s166 = this.state.s68 ^ this.state.s166;

    this.state.s84 = this.state.s166 ^ this.state.s84;

    this.state.s150 = this.state.s84 ^ this.state.s150;

    // The value s166 held from the line above has already been folded into s84, so s166 can be
    // overwritten here. From now on it holds a fresh intermediate value, which is read again when
    // s125 is folded into it further down.
    this.state.s166 = this.state.s29 | this.state.s150;

    // s68 is reused as scratch. It reads the s84 just updated by the XOR chain, so this line has
    // to stay after that chain.
    this.state.s68 = this.state.s37 ^ this.state.s84;

    this.state.s151 = this.state.s68 ^ this.state.s151;

    // Clears every bit of s151 where s29 is 1, after s151 has taken in s68.
    this.state.s151 &= ~this.state.s29;

    this.state.s164 = this.state.s21 | this.state.s68;

    // (s21 | s68) ^ s68 equals s21 & ~s68. Bit example: s21 = 1, s68 = 0 gives 1 ^ 0 = 1; s21 = 1,
    // s68 = 1 gives 1 ^ 1 = 0; s21 = 0, s68 = 1 gives 1 ^ 1 = 0.
    this.state.s164 = this.state.s68 ^ this.state.s164;

    this.state.s164 = this.state.s29 | this.state.s164;

    // s96 is free to overwrite because its earlier value was consumed when it was folded into
    // s164.
    this.state.s96 = this.state.s37 & ~this.state.s84;

    this.state.s133 = this.state.s96 | this.state.s84;

    this.state.s133 &= ~this.state.s21;

    // s96 is s37 & ~s84, so s96 | s84 equals s37 | s84. The three lines therefore compute s84 ^
    // ((s37 | s84) & ~s21). Example: s37 = 1, s84 = 0, s21 = 0 gives 0 ^ 1 = 1.
    this.state.s133 = this.state.s84 ^ this.state.s133;

    // Reads the value s125 held before this call, then writes it back. The next line consumes it
    // before s125 is overwritten again.
    this.state.s125 = this.state.s96 ^ this.state.s125;

    this.state.s164 = this.state.s125 ^ this.state.s164;

    // s125 can be rebuilt from s21 and s96 because its previous value has just been folded into
    // s164.
    this.state.s125 = this.state.s21 | this.state.s96;

    this.state.s125 = this.state.s84 ^ this.state.s125;

    this.state.s125 = this.state.s29 & this.state.s125;

    this.state.s43 = this.state.s96 & ~this.state.s21;

    // s43 becomes s68 ^ (s96 & ~s21). s68 still holds s37 ^ s84 from earlier, because nothing has
    // written it since.
    this.state.s43 = this.state.s68 ^ this.state.s43;

    this.state.s68 = this.state.s29 | this.state.s43;

    this.state.s125 = this.state.s43 ^ this.state.s125;

    this.state.s151 = this.state.s43 ^ this.state.s151;

    this.state.s151 = this.state.s5 & ~this.state.s151;

    // s151 has collected s68, then the mask from s29, then s43. It is then masked by s5 and XORed
    // with s164, so s164 must already hold its final value for this stage.
    this.state.s151 = this.state.s164 ^ this.state.s151;

    // This line and the next form the AND and the OR of the same pair, s121 and s151. This line
    // must come first because the next one overwrites s151.
    this.state.s164 = this.state.s121 & this.state.s151;

    this.state.s151 = this.state.s121 | this.state.s151;

    this.state.s43 = this.state.s37 | this.state.s84;

    // s3 is built over the next four lines as ((s29 | s43) ^ s150), masked off by s5, then XORed
    // with s125. It is read again when s151 and s166 are finished further down.
    this.state.s3 = this.state.s29 | this.state.s43;

    this.state.s3 = this.state.s150 ^ this.state.s3;

    this.state.s3 = this.state.s5 & ~this.state.s3;

    this.state.s3 = this.state.s125 ^ this.state.s3;

    this.state.s125 = this.state.s43 ^ this.state.s21;

    this.state.s68 = this.state.s125 ^ this.state.s68;

    this.state.s90 = this.state.s43 ^ this.state.s90;

    this.state.s90 &= ~this.state.s29;

    // s43 is s84 & ~s37 here. Two lines further down, s84 & ~s43 turns it into s84 & s37, a bit
    // that is 1 only where both inputs are 1.
    this.state.s43 = this.state.s84 & ~this.state.s37;

    this.state.s125 = this.state.s43 & ~this.state.s21;

    this.state.s125 = this.state.s96 ^ this.state.s125;

    this.state.s166 = this.state.s125 ^ this.state.s166;

    this.state.s166 = this.state.s5 & this.state.s166;

    // With s43 = s84 & ~s37, s84 & ~s43 reduces to s84 & s37. For example, s84 = 1 and s37 = 1
    // give s43 = 0, so the result is 1.
    this.state.s43 = this.state.s84 & ~this.state.s43;

    this.state.s43 = this.state.s21 | this.state.s43;

    this.state.s90 = this.state.s43 ^ this.state.s90;

    this.state.s90 = this.state.s5 & this.state.s90;

    this.state.s90 = this.state.s68 ^ this.state.s90;

    this.state.s164 = this.state.s90 ^ this.state.s164;

    // s164 picks up s90 and then the original s62; s62 is not written anywhere before its first
    // assignment much further down, so every read up to then sees the incoming value.
    this.state.s164 = this.state.s62 ^ this.state.s164;

    this.state.s151 = this.state.s90 ^ this.state.s151;

    this.state.s108 = this.state.s151 ^ this.state.s108;

    this.state.s151 = this.state.s21 | this.state.s84;

    // (s21 | s84) ^ s84 gives s21 & ~s84, which is then widened by s29 and XORed with the s133
    // built earlier.
    this.state.s151 = this.state.s84 ^ this.state.s151;

    this.state.s151 = this.state.s29 | this.state.s151;

    this.state.s151 = this.state.s133 ^ this.state.s151;

    this.state.s166 = this.state.s151 ^ this.state.s166;

    // s151 and s166 are now finished as a pair. s149 receives (s121 & s166) ^ s3, and s34 receives
    // (s121 | s166) ^ s3. This line must read s166 before the OR below overwrites it.
    this.state.s151 = this.state.s121 & this.state.s166;

    this.state.s151 = this.state.s3 ^ this.state.s151;

    this.state.s149 = this.state.s151 ^ this.state.s149;

    this.state.s166 = this.state.s121 | this.state.s166;

    this.state.s166 = this.state.s3 ^ this.state.s166;

    this.state.s34 = this.state.s166 ^ this.state.s34;

    // s98 has not been written earlier in this call, only read when s96 was updated, so it still
    // holds its incoming value here.
    this.state.s98 &= ~this.state.s8;

    // Reads s128 before the next line replaces it with s0 & s32. Swapping the two lines would
    // change the result.
    this.state.s98 = this.state.s128 ^ this.state.s98;

    this.state.s128 = this.state.s0 & this.state.s32;

    this.state.s165 = this.state.s128 ^ this.state.s165;

    this.state.s144 = this.state.s165 ^ this.state.s144;

    this.state.s144 = this.state.s24 & this.state.s144;

    this.state.s144 = this.state.s98 ^ this.state.s144;

    // Masks with the incoming s62, so only positions where s62 is 1 survive into s144.
    this.state.s144 &= this.state.s62;

    this.state.s98 = this.state.s8 & ~this.state.s128;

    this.state.s98 = this.state.s57 ^ this.state.s98;

    this.state.s57 = this.state.s8 & this.state.s128;

    this.state.s57 = this.state.s86 ^ this.state.s57;

    this.state.s57 = this.state.s24 & ~this.state.s57;

    // s57 becomes (s8 & ~s128) ^ old s57, XORed with s24 & ~(s86 ^ (s8 & s128)). It feeds s92, and
    // s92 then feeds s41.
    this.state.s57 = this.state.s98 ^ this.state.s57;

    this.state.s92 = this.state.s57 ^ this.state.s92;

    this.state.s41 = this.state.s92 ^ this.state.s41;

    // From here to the s76 update, s41 gates four fields in the form x = s41 & (~)x, followed by
    // an XOR with another field. Each field's previous value is read before it is replaced.
    // Example: s41 = 1 and s49 = 0 give 1 here.
    this.state.s49 = this.state.s41 & ~this.state.s49;

    this.state.s49 = this.state.s91 ^ this.state.s49;

    this.state.s36 = this.state.s49 ^ this.state.s36;

    this.state.s79 = this.state.s41 & this.state.s79;

    this.state.s79 = this.state.s163 ^ this.state.s79;

    this.state.s105 = this.state.s79 ^ this.state.s105;

    this.state.s159 = this.state.s41 & ~this.state.s159;

    this.state.s159 = this.state.s59 ^ this.state.s159;

    this.state.s14 = this.state.s159 ^ this.state.s14;

    this.state.s76 = this.state.s41 & ~this.state.s76;

    this.state.s76 = this.state.s142 ^ this.state.s76;

    this.state.s76 = this.state.s0 ^ this.state.s76;

    this.state.s128 = this.state.s8 & ~this.state.s128;

    this.state.s128 = this.state.s147 ^ this.state.s128;

    // s128 takes in s147, is masked by s24, then XORed with s152. The result is folded into s144
    // and then into s31, which the next stage reads many times.
    this.state.s128 = this.state.s24 & ~this.state.s128;

    this.state.s128 = this.state.s152 ^ this.state.s128;

    this.state.s144 = this.state.s128 ^ this.state.s144;

    this.state.s31 = this.state.s144 ^ this.state.s31;

    // s144 is reused to hold s39 ^ s31 and uses the s31 updated just above, so these lines keep
    // their order.
    this.state.s144 = this.state.s39 ^ this.state.s31;

    this.state.s152 = this.state.s47 & ~this.state.s144;

    this.state.s147 = this.state.s47 & this.state.s144;

    // s147 = s144 ^ (s47 & s144) reduces to s144 & ~s47. Example: s144 = 1, s47 = 0 gives 1 ^ 0 =
    // 1.
    this.state.s147 = this.state.s144 ^ this.state.s147;

    this.state.s142 = this.state.s47 & ~this.state.s144;

    // s47 & ~s144 and s144 share no set bits, so their XOR equals s47 | s144. Example: s47 = 1,
    // s144 = 0 gives 1.
    this.state.s142 = this.state.s144 ^ this.state.s142;

    this.state.s144 = this.state.s55 & ~this.state.s142;

    this.state.s142 = this.state.s55 ^ this.state.s142;

    this.state.s159 = this.state.s31 & ~this.state.s39;

    this.state.s116 = this.state.s159 ^ this.state.s116;

    this.state.s59 = this.state.s55 & ~this.state.s116;

    // s159 is s31 & ~s39, so s31 & ~s159 reduces to s31 & s39. The same value appears again a few
    // lines down, when s79 is recomputed as s47 & ~s79.
    this.state.s79 = this.state.s31 & ~this.state.s159;

    this.state.s163 = this.state.s47 & ~this.state.s79;

    this.state.s163 = this.state.s31 ^ this.state.s163;

    this.state.s79 = this.state.s47 & ~this.state.s79;

    // s49, s91 and s92 each receive the same value s47 & ~s31 here and just below. Each is then
    // changed in a different way, so every field acts as its own working copy.
    this.state.s49 = this.state.s47 & ~this.state.s31;

    this.state.s91 = this.state.s47 & ~this.state.s31;

    this.state.s91 = this.state.s39 ^ this.state.s91;

    this.state.s91 = this.state.s55 | this.state.s91;

    this.state.s92 = this.state.s47 & ~this.state.s31;

    this.state.s57 = this.state.s39 & this.state.s31;

    this.state.s98 = this.state.s57 & ~this.state.s55;

    this.state.s98 = this.state.s152 ^ this.state.s98;

    this.state.s98 = this.state.s63 | this.state.s98;

    this.state.s49 = this.state.s57 ^ this.state.s49;

    this.state.s86 = this.state.s49 & ~this.state.s55;

    this.state.s86 = this.state.s116 ^ this.state.s86;

    this.state.s86 &= ~this.state.s63;

    this.state.s49 &= this.state.s55;

    this.state.s49 = this.state.s69 ^ this.state.s49;

    this.state.s49 &= ~this.state.s63;

    this.state.s49 = this.state.s59 ^ this.state.s49;

    this.state.s49 = this.state.s89 & this.state.s49;

    this.state.s59 = this.state.s47 & this.state.s57;

    this.state.s59 = this.state.s39 ^ this.state.s59;

    this.state.s69 = this.state.s59 & this.state.s55;

    // s69 and s59 end up equal, both s59 & s55. The two fields are then changed separately later
    // on.
    this.state.s59 &= this.state.s55;

    this.state.s57 = this.state.s47 & this.state.s57;

    this.state.s116 = this.state.s39 & ~this.state.s31;

    this.state.s165 = this.state.s55 & ~this.state.s116;

    this.state.s165 = this.state.s147 ^ this.state.s165;

    this.state.s98 = this.state.s165 ^ this.state.s98;

    this.state.s165 = this.state.s47 & ~this.state.s116;

    this.state.s165 = this.state.s159 ^ this.state.s165;

    this.state.s144 = this.state.s165 ^ this.state.s144;

    this.state.s110 = this.state.s144 ^ this.state.s110;

    this.state.s49 = this.state.s110 ^ this.state.s49;

    this.state.s56 = this.state.s49 ^ this.state.s56;

    this.state.s116 = this.state.s47 & this.state.s116;

    this.state.s49 = this.state.s31 | this.state.s39;

    this.state.s79 = this.state.s49 ^ this.state.s79;

    this.state.s91 = this.state.s79 ^ this.state.s91;

    this.state.s91 = this.state.s63 | this.state.s91;

    this.state.s91 = this.state.s142 ^ this.state.s91;

    this.state.s69 = this.state.s79 ^ this.state.s69;

    this.state.s79 = this.state.s47 & ~this.state.s49;

    this.state.s79 &= this.state.s55;

    this.state.s79 = this.state.s116 ^ this.state.s79;

    this.state.s86 = this.state.s79 ^ this.state.s86;

    this.state.s86 = this.state.s89 & ~this.state.s86;

    this.state.s86 = this.state.s98 ^ this.state.s86;

    // s86 is finished here by XOR with the incoming s8. Many later lines use it as a mask, so it
    // must stay fixed from this point on.
    this.state.s86 ^= this.state.s8;

    this.state.s98 = this.state.s86 & ~this.state.s76;

    this.state.s104 = this.state.s49 ^ this.state.s104;

    this.state.s59 = this.state.s104 ^ this.state.s59;

    this.state.s104 = this.state.s47 & ~this.state.s49;

    this.state.s104 = this.state.s159 ^ this.state.s104;

    this.state.s57 = this.state.s49 ^ this.state.s57;

    this.state.s57 = this.state.s55 & ~this.state.s57;

    this.state.s57 = this.state.s152 ^ this.state.s57;

    this.state.s92 = this.state.s49 ^ this.state.s92;

    this.state.s49 = this.state.s55 & ~this.state.s92;

    this.state.s49 = this.state.s163 ^ this.state.s49;

    this.state.s49 = this.state.s63 | this.state.s49;

    // s49 becomes ((s55 & ~s92) ^ s163) widened by s63, then XORed with s57. s92 is read here
    // before the following lines overwrite it.
    this.state.s49 = this.state.s57 ^ this.state.s49;

    this.state.s49 = this.state.s89 & this.state.s49;

    this.state.s92 = this.state.s55 & ~this.state.s92;

    this.state.s92 = this.state.s104 ^ this.state.s92;

    this.state.s92 &= ~this.state.s63;

    this.state.s92 = this.state.s59 ^ this.state.s92;

    this.state.s92 = this.state.s89 & ~this.state.s92;

    this.state.s92 = this.state.s91 ^ this.state.s92;

    this.state.s10 = this.state.s92 ^ this.state.s10;

    this.state.s92 = this.state.s55 & this.state.s31;

    this.state.s92 = this.state.s147 ^ this.state.s92;

    this.state.s92 = this.state.s63 | this.state.s92;

    this.state.s92 = this.state.s69 ^ this.state.s92;

    this.state.s49 = this.state.s92 ^ this.state.s49;

    this.state.s124 = this.state.s49 ^ this.state.s124;

    // s0 still holds its incoming value here. It is read in several places before its own first
    // assignment much further down.
    this.state.s35 = this.state.s0 | this.state.s35;

    this.state.s35 = this.state.s52 ^ this.state.s35;

    this.state.s118 = this.state.s35 ^ this.state.s118;

    this.state.s61 = this.state.s118 ^ this.state.s61;

    this.state.s118 = this.state.s61 | this.state.s7;

    // (s61 | s7) ^ s7 gives s61 & ~s7. The result is then masked by s15 and XORed back with s61.
    this.state.s118 = this.state.s7 ^ this.state.s118;

    this.state.s118 = this.state.s15 & this.state.s118;

    this.state.s118 = this.state.s61 ^ this.state.s118;

    this.state.s35 = this.state.s64 & ~this.state.s61;

    this.state.s35 = this.state.s13 ^ this.state.s35;

    this.state.s52 = this.state.s29 & ~this.state.s61;

    this.state.s52 = this.state.s64 ^ this.state.s52;

    this.state.s49 = this.state.s53 & this.state.s52;

    this.state.s92 = this.state.s53 & ~this.state.s52;

    this.state.s69 = this.state.s64 & ~this.state.s61;

    this.state.s69 &= ~this.state.s53;

    // s69 becomes s7 & ~(s64 & ~s61 & ~s53). A bit is 1 where s7 is 1, unless s64 is 1 while both
    // s61 and s53 are 0.
    this.state.s69 = this.state.s7 & ~this.state.s69;

    this.state.s147 = this.state.s39 & ~this.state.s61;

    this.state.s147 &= ~this.state.s31;

    this.state.s91 = this.state.s61 | this.state.s138;

    this.state.s91 = this.state.s126 ^ this.state.s91;

    this.state.s59 = this.state.s65 & ~this.state.s61;

    this.state.s59 = this.state.s137 ^ this.state.s59;

    this.state.s59 = this.state.s15 & ~this.state.s59;

    this.state.s104 = this.state.s13 & ~this.state.s61;

    this.state.s104 = this.state.s37 ^ this.state.s104;

    this.state.s104 = this.state.s53 & ~this.state.s104;

    this.state.s104 = this.state.s35 ^ this.state.s104;

    this.state.s104 = this.state.s7 & this.state.s104;

    this.state.s35 = this.state.s61 | this.state.s37;

    this.state.s35 = this.state.s1 ^ this.state.s35;

    this.state.s49 = this.state.s35 ^ this.state.s49;

    this.state.s35 = this.state.s64 & ~this.state.s61;

    this.state.s35 = this.state.s37 ^ this.state.s35;

    this.state.s35 = this.state.s53 & ~this.state.s35;

    this.state.s57 = this.state.s39 & ~this.state.s61;

    this.state.s57 = this.state.s65 ^ this.state.s57;

    this.state.s57 &= this.state.s15;

    this.state.s57 = this.state.s141 ^ this.state.s57;

    this.state.s65 = this.state.s61 | this.state.s126;

    this.state.s65 = this.state.s7 ^ this.state.s65;

    this.state.s163 = this.state.s15 | this.state.s65;

    this.state.s163 = this.state.s141 ^ this.state.s163;

    this.state.s163 &= ~this.state.s31;

    // This masks s65 only after s163 has read it unmasked two lines up. Moving it earlier would
    // change s163.
    this.state.s65 &= ~this.state.s15;

    this.state.s138 &= ~this.state.s61;

    this.state.s138 = this.state.s39 ^ this.state.s138;

    this.state.s138 = this.state.s15 & ~this.state.s138;

    this.state.s138 = this.state.s91 ^ this.state.s138;

    this.state.s138 = this.state.s31 | this.state.s138;

    this.state.s91 = this.state.s61 | this.state.s143;

    this.state.s91 = this.state.s64 ^ this.state.s91;

    this.state.s152 = this.state.s37 ^ this.state.s61;

    this.state.s48 = this.state.s61 | this.state.s48;

    this.state.s48 = this.state.s7 ^ this.state.s48;

    this.state.s143 = this.state.s61 | this.state.s143;

    this.state.s143 = this.state.s13 ^ this.state.s143;

    this.state.s92 = this.state.s143 ^ this.state.s92;

    this.state.s143 = this.state.s141 & ~this.state.s61;

    // s141 ^ (s141 & ~s61) reduces to s141 & s61, which is then masked by s15 and widened by s31.
    this.state.s143 = this.state.s141 ^ this.state.s143;

    this.state.s143 &= ~this.state.s15;

    this.state.s143 = this.state.s31 | this.state.s143;

    this.state.s159 = this.state.s29 & ~this.state.s61;

    // Reads the incoming s27 before s27 is reassigned to s29 ^ s61 a few lines later.
    this.state.s159 = this.state.s27 ^ this.state.s159;

    this.state.s159 = this.state.s53 & ~this.state.s159;

    this.state.s27 = this.state.s29 ^ this.state.s61;

    this.state.s80 = this.state.s27 ^ this.state.s80;

    this.state.s104 = this.state.s80 ^ this.state.s104;

    this.state.s141 = this.state.s61 | this.state.s141;

    this.state.s141 = this.state.s73 ^ this.state.s141;

    this.state.s141 = this.state.s31 | this.state.s141;

    this.state.s141 = this.state.s48 ^ this.state.s141;

    this.state.s141 = this.state.s23 | this.state.s141;

    this.state.s106 &= ~this.state.s61;

    this.state.s106 = this.state.s37 ^ this.state.s106;

    this.state.s106 = this.state.s53 & ~this.state.s106;

    this.state.s106 = this.state.s152 ^ this.state.s106;

    // s137 takes in s61 before it is folded into s59, and s59 then flows through s138 and s141
    // into s50.
    this.state.s137 ^= this.state.s61;

    this.state.s59 = this.state.s137 ^ this.state.s59;

    this.state.s138 = this.state.s59 ^ this.state.s138;

    this.state.s141 = this.state.s138 ^ this.state.s141;

    this.state.s50 = this.state.s141 ^ this.state.s50;

    // s141, s138 and s59 all receive s50 | s34 here. Each is later changed on its own, using s69,
    // s165 and s4 respectively.
    this.state.s141 = this.state.s50 | this.state.s34;

    this.state.s138 = this.state.s50 | this.state.s34;

    this.state.s59 = this.state.s50 | this.state.s34;

    this.state.s137 = this.state.s34 & ~this.state.s50;

    this.state.s78 ^= this.state.s61;

    // s152 is computed as s53 & s78 twice, here and again a few lines down. The second time is
    // needed because s152 is overwritten in between, while s78 stays the same until it is widened
    // by s53 afterwards.
    this.state.s152 = this.state.s53 & this.state.s78;

    this.state.s152 = this.state.s91 ^ this.state.s152;

    this.state.s91 = this.state.s7 & ~this.state.s152;

    this.state.s91 = this.state.s152 ^ this.state.s91;

    this.state.s91 &= ~this.state.s45;

    this.state.s152 = this.state.s53 & this.state.s78;

    this.state.s152 = this.state.s27 ^ this.state.s152;

    this.state.s152 = this.state.s7 & this.state.s152;

    this.state.s152 = this.state.s106 ^ this.state.s152;

    this.state.s91 = this.state.s152 ^ this.state.s91;

    this.state.s2 = this.state.s91 ^ this.state.s2;

    this.state.s78 |= this.state.s53;

    // s78 becomes s7 & ~(s78 | s53), a bit that is 1 only where s7 is 1 and both others are 0.
    this.state.s78 = this.state.s7 & ~this.state.s78;

    this.state.s91 = this.state.s61 | this.state.s126;

    this.state.s91 &= ~this.state.s31;

    this.state.s91 = this.state.s118 ^ this.state.s91;

    this.state.s91 &= ~this.state.s23;

    this.state.s118 = this.state.s61 | this.state.s64;

    this.state.s118 = this.state.s29 ^ this.state.s118;

    this.state.s35 = this.state.s118 ^ this.state.s35;

    this.state.s69 = this.state.s35 ^ this.state.s69;

    this.state.s93 = this.state.s118 ^ this.state.s93;

    this.state.s93 = this.state.s7 & ~this.state.s93;

    this.state.s93 = this.state.s92 ^ this.state.s93;

    this.state.s92 = this.state.s61 | this.state.s126;

    // (s61 | s126) ^ s126 gives s61 & ~s126, which is then XORed into s147.
    this.state.s92 = this.state.s126 ^ this.state.s92;

    this.state.s147 = this.state.s92 ^ this.state.s147;

    this.state.s147 |= this.state.s23;

    this.state.s92 = this.state.s61 | this.state.s29;

    this.state.s92 = this.state.s53 & ~this.state.s92;

    this.state.s92 = this.state.s13 ^ this.state.s92;

    this.state.s92 = this.state.s7 & ~this.state.s92;

    this.state.s92 = this.state.s37 ^ this.state.s92;

    this.state.s92 |= this.state.s45;

    this.state.s92 = this.state.s104 ^ this.state.s92;

    this.state.s22 = this.state.s92 ^ this.state.s22;

    this.state.s92 = this.state.s14 & ~this.state.s22;

    // s104 is free to reuse because its previous value was consumed into s92 just before s22 was
    // updated.
    this.state.s104 = this.state.s22 ^ this.state.s14;

    this.state.s13 = this.state.s53 & ~this.state.s61;

    this.state.s13 = this.state.s52 ^ this.state.s13;

    this.state.s78 = this.state.s13 ^ this.state.s78;

    this.state.s78 = this.state.s45 | this.state.s78;

    this.state.s78 = this.state.s69 ^ this.state.s78;

    this.state.s4 = this.state.s78 ^ this.state.s4;

    this.state.s78 = this.state.s4 & ~this.state.s50;

    this.state.s69 = this.state.s4 & ~this.state.s34;

    // s13, s52 and s118 all receive s69 & ~s50, where s69 is s4 & ~s34. Each copy is then XORed
    // with a different field.
    this.state.s13 = this.state.s69 & ~this.state.s50;

    this.state.s52 = this.state.s69 & ~this.state.s50;

    this.state.s118 = this.state.s69 & ~this.state.s50;

    this.state.s35 = this.state.s50 | this.state.s4;

    // (s50 | s4) ^ s4 gives s50 & ~s4.
    this.state.s35 = this.state.s4 ^ this.state.s35;

    this.state.s152 = this.state.s34 ^ this.state.s4;

    this.state.s106 = this.state.s152 & ~this.state.s50;

    this.state.s78 = this.state.s152 ^ this.state.s78;

    this.state.s27 = this.state.s152 & ~this.state.s50;

    this.state.s152 = this.state.s50 | this.state.s152;

    this.state.s152 = this.state.s34 ^ this.state.s152;

    this.state.s59 = this.state.s4 ^ this.state.s59;

    this.state.s73 = this.state.s50 | this.state.s4;

    this.state.s73 = this.state.s69 ^ this.state.s73;

    this.state.s80 = this.state.s4 ^ this.state.s50;

    this.state.s79 = this.state.s4 & ~this.state.s50;

    this.state.s116 = this.state.s4 & ~this.state.s50;

    this.state.s142 = this.state.s34 | this.state.s4;

    this.state.s137 = this.state.s142 ^ this.state.s137;

    this.state.s110 = this.state.s50 | this.state.s142;

    this.state.s110 = this.state.s69 ^ this.state.s110;

    this.state.s118 = this.state.s142 ^ this.state.s118;

    this.state.s116 = this.state.s142 ^ this.state.s116;

    // s142 is s34 | s4, so s142 & ~s4 reduces to s34 & ~s4.
    this.state.s69 = this.state.s142 & ~this.state.s4;

    this.state.s141 = this.state.s69 ^ this.state.s141;

    this.state.s69 = this.state.s50 | this.state.s142;

    this.state.s144 = this.state.s50 | this.state.s4;

    this.state.s165 = this.state.s34 & ~this.state.s4;

    this.state.s166 = this.state.s165 & ~this.state.s50;

    this.state.s166 = this.state.s34 ^ this.state.s166;

    this.state.s79 = this.state.s165 ^ this.state.s79;

    this.state.s3 = this.state.s165 & ~this.state.s50;

    this.state.s3 = this.state.s142 ^ this.state.s3;

    this.state.s27 = this.state.s165 ^ this.state.s27;

    this.state.s165 = this.state.s34 & this.state.s4;

    this.state.s106 = this.state.s165 ^ this.state.s106;

    this.state.s138 = this.state.s165 ^ this.state.s138;

    this.state.s52 = this.state.s165 ^ this.state.s52;

    this.state.s151 = this.state.s50 | this.state.s165;

    this.state.s151 = this.state.s34 ^ this.state.s151;

    // s165 is s34 & s4 here, so s4 & ~s165 reduces to s4 & ~s34. This line must follow the three
    // lines that read the AND form.
    this.state.s165 = this.state.s4 & ~this.state.s165;

    this.state.s133 = this.state.s126 & ~this.state.s61;

    this.state.s133 = this.state.s39 ^ this.state.s133;

    this.state.s111 = this.state.s133 ^ this.state.s111;

    this.state.s111 &= ~this.state.s31;

    this.state.s111 = this.state.s57 ^ this.state.s111;

    this.state.s111 = this.state.s23 | this.state.s111;

    this.state.s65 = this.state.s133 ^ this.state.s65;

    this.state.s163 = this.state.s65 ^ this.state.s163;

    this.state.s147 = this.state.s163 ^ this.state.s147;

    this.state.s122 = this.state.s147 ^ this.state.s122;

    this.state.s147 = this.state.s4 & ~this.state.s122;

    // s147 and s163 are free to reuse because their previous values have just been folded into
    // s122.
    this.state.s163 = this.state.s56 & ~this.state.s122;

    this.state.s1 &= ~this.state.s61;

    this.state.s1 = this.state.s64 ^ this.state.s1;

    this.state.s159 = this.state.s1 ^ this.state.s159;

    this.state.s159 = this.state.s7 & this.state.s159;

    this.state.s159 = this.state.s49 ^ this.state.s159;

    this.state.s159 = this.state.s45 | this.state.s159;

    this.state.s159 = this.state.s93 ^ this.state.s159;

    // s159 is finished by XOR with the incoming s16. s16 is not written until a later line, which
    // reads it through s16 &= s0.
    this.state.s159 ^= this.state.s16;

    this.state.s93 = this.state.s76 | this.state.s159;

    this.state.s49 = this.state.s159 & ~this.state.s76;

    this.state.s1 = this.state.s86 | this.state.s159;

    this.state.s126 &= ~this.state.s61;

    this.state.s126 &= ~this.state.s15;

    this.state.s126 = this.state.s61 ^ this.state.s126;

    // After the two masks, s126 has no bit in common with s61, so the XOR equals s61 | (old s126 &
    // ~s15). That value is then widened by s31.
    this.state.s126 = this.state.s31 | this.state.s126;

    this.state.s126 = this.state.s103 ^ this.state.s126;

    this.state.s91 = this.state.s126 ^ this.state.s91;

    this.state.s32 = this.state.s91 ^ this.state.s32;

    this.state.s91 = this.state.s39 & ~this.state.s61;

    this.state.s91 = this.state.s7 ^ this.state.s91;

    this.state.s91 &= ~this.state.s15;

    this.state.s91 = this.state.s48 ^ this.state.s91;

    this.state.s143 = this.state.s91 ^ this.state.s143;

    this.state.s111 = this.state.s143 ^ this.state.s111;

    this.state.s54 = this.state.s111 ^ this.state.s54;

    this.state.s111 = this.state.s54 | this.state.s164;

    this.state.s155 &= ~this.state.s0;

    this.state.s155 = this.state.s17 ^ this.state.s155;

    this.state.s155 = this.state.s62 & this.state.s155;

    this.state.s155 = this.state.s66 ^ this.state.s155;

    this.state.s9 = this.state.s155 ^ this.state.s9;

    this.state.s155 = this.state.s148 ^ this.state.s9;

    this.state.s66 = this.state.s9 & ~this.state.s134;

    this.state.s17 = this.state.s89 & this.state.s66;

    // These two lines split s66 by s89. s17 keeps the part where s89 is 1, and the new s66 is s89
    // & ~s66. The first line must read s66 before it is overwritten.
    this.state.s66 = this.state.s89 & ~this.state.s66;

    this.state.s66 = this.state.s157 ^ this.state.s66;

    this.state.s66 = this.state.s112 & this.state.s66;

    this.state.s143 = this.state.s9 & ~this.state.s115;

    this.state.s143 = this.state.s134 ^ this.state.s143;

    this.state.s143 = this.state.s89 & this.state.s143;

    this.state.s91 = this.state.s9 & ~this.state.s134;

    this.state.s91 = this.state.s115 ^ this.state.s91;

    this.state.s48 = this.state.s89 & this.state.s91;

    this.state.s48 = this.state.s155 ^ this.state.s48;

    this.state.s66 = this.state.s48 ^ this.state.s66;

    this.state.s48 = this.state.s89 | this.state.s91;

    this.state.s48 = this.state.s112 & this.state.s48;

    this.state.s155 = this.state.s9 & this.state.s134;

    this.state.s155 = this.state.s81 ^ this.state.s155;

    this.state.s126 = this.state.s89 & this.state.s155;

    // s126 and s155 both receive s89 & s155. s126 reads s155 first, so both get the same value
    // before s155 is replaced.
    this.state.s155 = this.state.s89 & this.state.s155;

    this.state.s103 = this.state.s9 & this.state.s134;

    this.state.s103 = this.state.s115 ^ this.state.s103;

    this.state.s103 = this.state.s89 & ~this.state.s103;

    this.state.s64 = this.state.s9 & ~this.state.s134;

    this.state.s64 = this.state.s81 ^ this.state.s64;

    this.state.s155 = this.state.s64 ^ this.state.s155;

    this.state.s155 = this.state.s112 & ~this.state.s155;

    this.state.s64 = this.state.s9 & ~this.state.s134;

    this.state.s64 = this.state.s157 ^ this.state.s64;

    this.state.s64 = this.state.s89 & this.state.s64;

    this.state.s64 = this.state.s112 & ~this.state.s64;

    this.state.s81 = this.state.s157 ^ this.state.s9;

    this.state.s143 = this.state.s81 ^ this.state.s143;

    this.state.s81 &= ~this.state.s89;

    this.state.s88 = this.state.s9 & ~this.state.s88;

    this.state.s88 = this.state.s157 ^ this.state.s88;

    this.state.s81 = this.state.s88 ^ this.state.s81;

    this.state.s81 = this.state.s112 & this.state.s81;

    this.state.s81 = this.state.s143 ^ this.state.s81;

    this.state.s81 = this.state.s63 | this.state.s81;

    this.state.s143 = this.state.s134 ^ this.state.s9;

    this.state.s143 = this.state.s89 & this.state.s143;

    this.state.s143 = this.state.s88 ^ this.state.s143;

    this.state.s88 = this.state.s9 & ~this.state.s70;

    this.state.s17 = this.state.s88 ^ this.state.s17;

    this.state.s155 = this.state.s17 ^ this.state.s155;

    this.state.s155 &= this.state.s63;

    // s148 has already been read when s155 was built. This line replaces it with s9 & ~s148, which
    // is then XORed with s70.
    this.state.s148 = this.state.s9 & ~this.state.s148;

    this.state.s148 = this.state.s70 ^ this.state.s148;

    this.state.s139 = this.state.s148 ^ this.state.s139;

    this.state.s139 = this.state.s112 & ~this.state.s139;

    this.state.s139 = this.state.s63 & ~this.state.s139;

    this.state.s139 = this.state.s66 ^ this.state.s139;

    this.state.s40 = this.state.s139 ^ this.state.s40;

    this.state.s126 = this.state.s148 ^ this.state.s126;

    this.state.s126 = this.state.s112 & this.state.s126;

    this.state.s126 = this.state.s143 ^ this.state.s126;

    this.state.s126 &= this.state.s63;

    this.state.s143 = this.state.s9 & this.state.s134;

    this.state.s143 = this.state.s134 ^ this.state.s143;

    this.state.s143 = this.state.s89 & ~this.state.s143;

    this.state.s143 = this.state.s91 ^ this.state.s143;

    this.state.s64 = this.state.s143 ^ this.state.s64;

    this.state.s126 = this.state.s64 ^ this.state.s126;

    this.state.s30 = this.state.s126 ^ this.state.s30;

    this.state.s126 = this.state.s30 & ~this.state.s22;

    // s126 is s30 & ~s22, so s30 & ~s126 reduces to s30 & s22, before the XOR with s14.
    this.state.s143 = this.state.s30 & ~this.state.s126;

    this.state.s143 ^= this.state.s14;

    this.state.s91 = this.state.s164 | this.state.s30;

    this.state.s148 = this.state.s54 | this.state.s91;

    this.state.s139 = this.state.s30 & ~this.state.s164;

    this.state.s66 = this.state.s30 & ~this.state.s139;

    this.state.s70 = this.state.s14 & ~this.state.s30;

    this.state.s17 = this.state.s30 & this.state.s22;

    // s30 & s22 and s14 & ~s30 cannot both be 1 at the same bit, because one needs s30 set and the
    // other needs it clear. Their XOR is therefore an OR.
    this.state.s70 = this.state.s17 ^ this.state.s70;

    this.state.s88 = this.state.s14 & this.state.s17;

    this.state.s157 = this.state.s164 ^ this.state.s30;

    this.state.s65 = this.state.s14 & this.state.s30;

    this.state.s65 = this.state.s126 ^ this.state.s65;

    this.state.s133 = this.state.s14 & this.state.s30;

    this.state.s133 = this.state.s17 ^ this.state.s133;

    this.state.s17 = this.state.s22 & ~this.state.s30;

    this.state.s57 = this.state.s17 | this.state.s30;

    // s17 is s22 & ~s30, so s17 | s30 equals s22 | s30, which is then XORed with s14.
    this.state.s57 ^= this.state.s14;

    this.state.s88 = this.state.s17 ^ this.state.s88;

    this.state.s90 = this.state.s14 & this.state.s30;

    this.state.s90 = this.state.s17 ^ this.state.s90;

    this.state.s17 = this.state.s14 & ~this.state.s30;

    this.state.s17 = this.state.s126 ^ this.state.s17;

    this.state.s68 = this.state.s14 & ~this.state.s30;

    this.state.s43 = this.state.s164 & ~this.state.s30;

    this.state.s125 = this.state.s30 | this.state.s43;

    this.state.s96 = this.state.s22 ^ this.state.s30;

    this.state.s150 = this.state.s14 & ~this.state.s96;

    // s96 ^ (s14 & ~s96) gives s96 | s14. Two lines down, s96 ^ (s14 & s96) gives s96 & ~s14.
    this.state.s150 = this.state.s96 ^ this.state.s150;

    this.state.s87 = this.state.s14 & this.state.s96;

    this.state.s87 = this.state.s96 ^ this.state.s87;

    this.state.s68 = this.state.s96 ^ this.state.s68;

    this.state.s146 = this.state.s14 & this.state.s96;

    this.state.s146 = this.state.s30 ^ this.state.s146;

    this.state.s113 = this.state.s14 & this.state.s30;

    this.state.s113 = this.state.s22 ^ this.state.s113;

    this.state.s127 = this.state.s164 & this.state.s30;

    this.state.s81 = this.state.s64 ^ this.state.s81;

    this.state.s26 = this.state.s81 ^ this.state.s26;

    this.state.s85 = this.state.s9 & this.state.s85;

    this.state.s85 = this.state.s134 ^ this.state.s85;

    this.state.s103 = this.state.s85 ^ this.state.s103;

    this.state.s48 = this.state.s103 ^ this.state.s48;

    this.state.s155 = this.state.s48 ^ this.state.s155;

    this.state.s12 = this.state.s155 ^ this.state.s12;

    this.state.s147 = this.state.s12 & ~this.state.s147;

    // s16 is used here for the first time as an output and is masked by the incoming s0.
    this.state.s16 &= this.state.s0;

    this.state.s16 = this.state.s67 ^ this.state.s16;

    this.state.s16 = this.state.s8 | this.state.s16;

    this.state.s102 = this.state.s16 ^ this.state.s102;

    this.state.s102 &= ~this.state.s62;

    this.state.s102 = this.state.s128 ^ this.state.s102;

    this.state.s154 = this.state.s102 ^ this.state.s154;

    this.state.s102 = this.state.s154 & ~this.state.s161;

    // s128 and s102 both end up as s19 | s102. s128 reads s102 before s102 is overwritten with the
    // same expression.
    this.state.s128 = this.state.s19 | this.state.s102;

    this.state.s102 = this.state.s19 | this.state.s102;

    this.state.s94 = this.state.s154 & this.state.s94;

    this.state.s94 = this.state.s167 ^ this.state.s94;

    this.state.s94 = this.state.s75 & ~this.state.s94;

    this.state.s160 = this.state.s154 & ~this.state.s160;

    this.state.s160 = this.state.s169 ^ this.state.s160;

    this.state.s169 = this.state.s154 & ~this.state.s161;

    // s161 ^ (s154 & ~s161) equals s161 | s154, which is then masked by s19.
    this.state.s169 = this.state.s161 ^ this.state.s169;

    this.state.s169 = this.state.s19 & this.state.s169;

    this.state.s100 = this.state.s154 & ~this.state.s100;

    this.state.s100 = this.state.s114 ^ this.state.s100;

    this.state.s100 = this.state.s75 & ~this.state.s100;

    this.state.s153 &= ~this.state.s154;

    this.state.s114 = this.state.s154 & ~this.state.s19;

    this.state.s167 = this.state.s154 & this.state.s161;

    this.state.s16 = this.state.s154 & ~this.state.s77;

    this.state.s16 = this.state.s101 ^ this.state.s16;

    this.state.s8 = this.state.s154 & this.state.s156;

    this.state.s8 = this.state.s145 ^ this.state.s8;

    this.state.s8 = this.state.s75 & ~this.state.s8;

    this.state.s28 = this.state.s154 & ~this.state.s28;

    this.state.s28 = this.state.s72 ^ this.state.s28;

    this.state.s28 = this.state.s75 & ~this.state.s28;

    this.state.s28 = this.state.s160 ^ this.state.s28;

    this.state.s160 = this.state.s154 & this.state.s161;

    // s161 ^ (s154 & s161) gives s161 & ~s154, and the next line also clears the bits set in s19.
    this.state.s160 = this.state.s161 ^ this.state.s160;

    this.state.s160 &= ~this.state.s19;

    this.state.s72 = this.state.s58 | this.state.s154;

    this.state.s72 = this.state.s101 ^ this.state.s72;

    this.state.s8 = this.state.s72 ^ this.state.s8;

    this.state.s72 = this.state.s154 & this.state.s101;

    this.state.s72 = this.state.s162 ^ this.state.s72;

    this.state.s72 = this.state.s75 & this.state.s72;

    this.state.s72 = this.state.s123 ^ this.state.s72;

    this.state.s72 = this.state.s121 & ~this.state.s72;

    this.state.s72 = this.state.s28 ^ this.state.s72;

    this.state.s46 = this.state.s72 ^ this.state.s46;

    this.state.s99 = this.state.s154 & ~this.state.s99;

    this.state.s99 = this.state.s58 ^ this.state.s99;

    this.state.s99 = this.state.s75 & this.state.s99;

    this.state.s99 = this.state.s16 ^ this.state.s99;

    this.state.s130 = this.state.s154 & ~this.state.s130;

    this.state.s130 = this.state.s162 ^ this.state.s130;

    this.state.s94 = this.state.s130 ^ this.state.s94;

    this.state.s156 = this.state.s154 & this.state.s156;

    this.state.s156 = this.state.s158 ^ this.state.s156;

    this.state.s156 = this.state.s121 & ~this.state.s156;

    this.state.s156 = this.state.s94 ^ this.state.s156;

    this.state.s20 = this.state.s156 ^ this.state.s20;

    this.state.s156 = this.state.s20 | this.state.s4;

    this.state.s94 = this.state.s20 & ~this.state.s122;

    this.state.s158 = this.state.s20 ^ this.state.s4;

    this.state.s130 = this.state.s158 & ~this.state.s122;

    this.state.s130 = this.state.s20 ^ this.state.s130;

    // The next block mixes s20, s4, s122 and s12. s158 & ~s122 is computed several times because
    // the fields that held it are overwritten in between.
    this.state.s130 = this.state.s12 & ~this.state.s130;

    this.state.s162 = this.state.s158 & ~this.state.s122;

    this.state.s162 = this.state.s156 ^ this.state.s162;

    this.state.s162 = this.state.s12 & ~this.state.s162;

    this.state.s156 = this.state.s158 & ~this.state.s122;

    this.state.s156 = this.state.s4 ^ this.state.s156;

    this.state.s147 = this.state.s156 ^ this.state.s147;

    this.state.s94 = this.state.s158 ^ this.state.s94;

    this.state.s94 = this.state.s12 & this.state.s94;

    this.state.s156 = this.state.s122 | this.state.s158;

    this.state.s156 = this.state.s20 ^ this.state.s156;

    this.state.s162 = this.state.s156 ^ this.state.s162;

    this.state.s156 = this.state.s122 | this.state.s158;

    this.state.s156 = this.state.s158 ^ this.state.s156;

    this.state.s158 = this.state.s156 & this.state.s12;

    // Splits s156 by s12. The previous line takes the part where s12 is 1, and this line keeps the
    // rest. The order must stay as it is.
    this.state.s156 &= ~this.state.s12;

    this.state.s16 = this.state.s4 & ~this.state.s20;

    this.state.s58 = this.state.s122 | this.state.s16;

    this.state.s72 = this.state.s12 & ~this.state.s16;

    this.state.s158 = this.state.s16 ^ this.state.s158;

    this.state.s158 = this.state.s36 | this.state.s158;

    this.state.s28 = this.state.s16 & ~this.state.s122;

    this.state.s123 = this.state.s122 | this.state.s20;

    this.state.s145 = this.state.s4 & this.state.s20;

    // s145 = s4 & s20 lies entirely inside s123 = s122 | s20, so the XOR clears those bits: (s122
    // | s20) & ~(s4 & s20).
    this.state.s123 = this.state.s145 ^ this.state.s123;

    this.state.s94 = this.state.s123 ^ this.state.s94;

    this.state.s158 = this.state.s94 ^ this.state.s158;

    this.state.s94 = this.state.s20 & ~this.state.s4;

    this.state.s123 = this.state.s94 & ~this.state.s122;

    this.state.s123 = this.state.s16 ^ this.state.s123;

    this.state.s72 = this.state.s123 ^ this.state.s72;

    this.state.s72 = this.state.s36 | this.state.s72;

    this.state.s72 = this.state.s162 ^ this.state.s72;

    this.state.s162 = this.state.s124 & ~this.state.s72;

    // Splits s72 by s124 in the same way, reading it whole on the line above before masking it
    // here.
    this.state.s72 &= ~this.state.s124;

    this.state.s123 = this.state.s12 & ~this.state.s94;

    this.state.s123 = this.state.s28 ^ this.state.s123;

    this.state.s123 &= ~this.state.s36;

    this.state.s58 = this.state.s94 ^ this.state.s58;

    this.state.s130 = this.state.s58 ^ this.state.s130;

    this.state.s123 = this.state.s130 ^ this.state.s123;

    this.state.s130 = this.state.s124 | this.state.s123;

    this.state.s130 = this.state.s158 ^ this.state.s130;

    this.state.s11 = this.state.s130 ^ this.state.s11;

    // s123 was read whole when s130 was built above. Only after that is it masked by s124 and
    // finished through s158 and s75.
    this.state.s123 &= this.state.s124;

    this.state.s123 = this.state.s158 ^ this.state.s123;

    this.state.s123 ^= this.state.s75;

    this.state.s156 = this.state.s94 ^ this.state.s156;

    this.state.s156 = this.state.s36 | this.state.s156;

    this.state.s156 = this.state.s147 ^ this.state.s156;

    this.state.s72 = this.state.s156 ^ this.state.s72;

    this.state.s53 = this.state.s72 ^ this.state.s53;

    this.state.s162 = this.state.s156 ^ this.state.s162;

    this.state.s63 = this.state.s162 ^ this.state.s63;

    this.state.s101 = this.state.s154 & ~this.state.s101;

    this.state.s101 = this.state.s82 ^ this.state.s101;

    this.state.s100 = this.state.s101 ^ this.state.s100;

    this.state.s100 = this.state.s121 & ~this.state.s100;

    this.state.s100 = this.state.s99 ^ this.state.s100;

    this.state.s132 = this.state.s100 ^ this.state.s132;

    this.state.s100 = this.state.s132 | this.state.s92;

    this.state.s99 = this.state.s132 & ~this.state.s122;

    this.state.s101 = this.state.s132 & ~this.state.s122;

    this.state.s82 = this.state.s101 & this.state.s56;

    // s82 and s101 end up equal, both s101 & s56.
    this.state.s101 &= this.state.s56;

    this.state.s162 = this.state.s56 | this.state.s132;

    this.state.s162 &= ~this.state.s36;

    this.state.s156 = this.state.s122 | this.state.s132;

    this.state.s72 = this.state.s56 & ~this.state.s156;

    this.state.s156 = this.state.s56 & this.state.s156;

    this.state.s77 = this.state.s154 & this.state.s77;

    this.state.s77 = this.state.s107 ^ this.state.s77;

    this.state.s77 = this.state.s75 & ~this.state.s77;

    this.state.s77 = this.state.s153 ^ this.state.s77;

    this.state.s77 = this.state.s121 & ~this.state.s77;

    this.state.s77 = this.state.s8 ^ this.state.s77;

    this.state.s135 = this.state.s77 ^ this.state.s135;

    this.state.s77 = this.state.s135 & ~this.state.s2;

    this.state.s77 &= ~this.state.s149;

    this.state.s8 = this.state.s135 | this.state.s26;

    this.state.s153 = this.state.s2 | this.state.s8;

    // (s2 | s8) ^ s8 gives s2 & ~s8, which is then masked by s34.
    this.state.s153 = this.state.s8 ^ this.state.s153;

    this.state.s153 = this.state.s34 & this.state.s153;

    this.state.s107 = this.state.s8 & ~this.state.s2;

    this.state.s107 = this.state.s135 ^ this.state.s107;

    this.state.s147 = this.state.s34 & this.state.s107;

    this.state.s107 &= ~this.state.s34;

    this.state.s94 = this.state.s8 & ~this.state.s2;

    // s94 and s158 both receive s8 & ~s2. Each copy is XORed with a different field further on.
    this.state.s158 = this.state.s8 & ~this.state.s2;

    this.state.s130 = this.state.s8 & ~this.state.s26;

    this.state.s58 = this.state.s2 | this.state.s130;

    this.state.s58 = this.state.s135 ^ this.state.s58;

    this.state.s130 = this.state.s2 | this.state.s130;

    this.state.s130 |= this.state.s34;

    this.state.s28 = this.state.s135 & ~this.state.s26;

    this.state.s16 = this.state.s28 & ~this.state.s2;

    this.state.s16 = this.state.s26 ^ this.state.s16;

    this.state.s28 &= ~this.state.s2;

    this.state.s145 = this.state.s135 & ~this.state.s2;

    this.state.s67 = this.state.s135 ^ this.state.s26;

    this.state.s155 = this.state.s67 & ~this.state.s2;

    this.state.s48 = this.state.s34 | this.state.s155;

    this.state.s48 = this.state.s58 ^ this.state.s48;

    this.state.s155 &= ~this.state.s34;

    this.state.s155 = this.state.s16 ^ this.state.s155;

    this.state.s158 = this.state.s67 ^ this.state.s158;

    this.state.s158 &= ~this.state.s34;

    this.state.s158 = this.state.s58 ^ this.state.s158;

    this.state.s158 |= this.state.s105;

    this.state.s107 = this.state.s67 ^ this.state.s107;

    this.state.s28 = this.state.s67 ^ this.state.s28;

    this.state.s16 = this.state.s34 & this.state.s28;

    this.state.s16 = this.state.s105 | this.state.s16;

    this.state.s16 = this.state.s48 ^ this.state.s16;

    this.state.s28 = this.state.s34 & ~this.state.s28;

    this.state.s28 = this.state.s58 ^ this.state.s28;

    this.state.s158 = this.state.s28 ^ this.state.s158;

    this.state.s28 = this.state.s135 & ~this.state.s2;

    // s135 ^ (s135 & ~s2) reduces to s135 & s2.
    this.state.s28 = this.state.s135 ^ this.state.s28;

    this.state.s58 = this.state.s28 & ~this.state.s34;

    this.state.s153 = this.state.s28 ^ this.state.s153;

    this.state.s48 = this.state.s2 | this.state.s135;

    this.state.s48 = this.state.s8 ^ this.state.s48;

    this.state.s48 |= this.state.s34;

    this.state.s48 = this.state.s2 ^ this.state.s48;

    this.state.s48 = this.state.s105 | this.state.s48;

    this.state.s48 = this.state.s107 ^ this.state.s48;

    this.state.s107 = this.state.s135 & this.state.s26;

    // s107 is s135 & s26, so s26 & ~s107 reduces to s26 & ~s135 before the OR with s2.
    this.state.s8 = this.state.s26 & ~this.state.s107;

    this.state.s8 = this.state.s2 | this.state.s8;

    this.state.s103 = this.state.s107 ^ this.state.s2;

    this.state.s147 = this.state.s103 ^ this.state.s147;

    this.state.s147 &= ~this.state.s105;

    this.state.s58 = this.state.s107 ^ this.state.s58;

    this.state.s58 &= ~this.state.s105;

    this.state.s107 = this.state.s26 & ~this.state.s135;

    this.state.s85 = this.state.s107 & ~this.state.s34;

    this.state.s85 = this.state.s28 ^ this.state.s85;

    this.state.s85 &= ~this.state.s105;

    this.state.s85 = this.state.s153 ^ this.state.s85;

    this.state.s85 = this.state.s10 & ~this.state.s85;

    this.state.s153 = this.state.s107 & ~this.state.s2;

    this.state.s130 = this.state.s153 ^ this.state.s130;

    this.state.s130 = this.state.s10 & this.state.s130;

    this.state.s130 = this.state.s158 ^ this.state.s130;

    this.state.s45 = this.state.s130 ^ this.state.s45;

    this.state.s8 = this.state.s107 ^ this.state.s8;

    this.state.s8 = this.state.s34 & ~this.state.s8;

    this.state.s8 = this.state.s67 ^ this.state.s8;

    this.state.s147 = this.state.s8 ^ this.state.s147;

    this.state.s85 = this.state.s147 ^ this.state.s85;

    this.state.s39 = this.state.s85 ^ this.state.s39;

    this.state.s85 = this.state.s39 & this.state.s63;

    this.state.s147 = this.state.s39 & ~this.state.s63;

    this.state.s8 = this.state.s39 & ~this.state.s63;

    // s63 ^ (s39 & ~s63) equals s63 | s39, because the two parts never overlap.
    this.state.s8 = this.state.s63 ^ this.state.s8;

    this.state.s94 = this.state.s107 ^ this.state.s94;

    this.state.s94 &= ~this.state.s34;

    this.state.s94 = this.state.s103 ^ this.state.s94;

    this.state.s58 = this.state.s94 ^ this.state.s58;

    this.state.s58 = this.state.s10 & ~this.state.s58;

    this.state.s58 = this.state.s48 ^ this.state.s58;

    this.state.s33 = this.state.s58 ^ this.state.s33;

    this.state.s107 ^= this.state.s2;

    this.state.s107 = this.state.s34 & ~this.state.s107;

    this.state.s107 = this.state.s2 ^ this.state.s107;

    this.state.s107 |= this.state.s105;

    this.state.s107 = this.state.s155 ^ this.state.s107;

    this.state.s107 = this.state.s10 & this.state.s107;

    this.state.s107 = this.state.s16 ^ this.state.s107;

    this.state.s134 = this.state.s107 ^ this.state.s134;

    // s0's incoming value has already been read everywhere it is needed, so from here on s0 is
    // scratch.
    this.state.s0 = this.state.s109 & ~this.state.s0;

    this.state.s0 = this.state.s131 ^ this.state.s0;

    this.state.s0 = this.state.s62 & ~this.state.s0;

    this.state.s0 = this.state.s71 ^ this.state.s0;

    this.state.s129 = this.state.s0 ^ this.state.s129;

    this.state.s167 = this.state.s129 ^ this.state.s167;

    this.state.s167 |= this.state.s19;

    this.state.s0 = this.state.s154 & this.state.s129;

    this.state.s71 = this.state.s161 & this.state.s129;

    // s71 is s161 & s129, so s129 & ~s71 reduces to s129 & ~s161. The same value is recomputed
    // into s48 further down.
    this.state.s62 = this.state.s129 & ~this.state.s71;

    this.state.s131 = this.state.s154 & ~this.state.s62;

    this.state.s131 = this.state.s62 ^ this.state.s131;

    // s62 ^ (s154 & ~s62) gives s62 | s154, which is then widened with s19.
    this.state.s131 |= this.state.s19;

    this.state.s62 = this.state.s154 & ~this.state.s71;

    // s154 & ~s71 and s71 do not overlap, so the XOR equals s71 | s154, which is then masked by
    // ~s19.
    this.state.s62 = this.state.s71 ^ this.state.s62;

    this.state.s62 &= ~this.state.s19;

    this.state.s109 = this.state.s19 & ~this.state.s71;

    this.state.s107 = this.state.s154 & ~this.state.s71;

    this.state.s16 = this.state.s19 & this.state.s71;

    this.state.s155 = this.state.s154 & ~this.state.s71;

    this.state.s58 = this.state.s154 & this.state.s71;

    this.state.s58 = this.state.s129 ^ this.state.s58;

    this.state.s102 = this.state.s58 ^ this.state.s102;

    this.state.s102 = this.state.s117 & this.state.s102;

    this.state.s62 = this.state.s58 ^ this.state.s62;

    this.state.s48 = this.state.s129 & ~this.state.s161;

    this.state.s94 = this.state.s154 & this.state.s48;

    this.state.s94 = this.state.s48 ^ this.state.s94;

    this.state.s109 = this.state.s94 ^ this.state.s109;

    this.state.s109 = this.state.s117 & ~this.state.s109;

    this.state.s94 &= ~this.state.s19;

    this.state.s103 = this.state.s154 & this.state.s48;

    // s154 & s48 has no bits in common with s161, since s48 = s129 & ~s161, so the XOR gives s161
    // | (s154 & s129).
    this.state.s103 = this.state.s161 ^ this.state.s103;

    this.state.s128 = this.state.s103 ^ this.state.s128;

    this.state.s128 = this.state.s117 & ~this.state.s128;

    this.state.s128 = this.state.s94 ^ this.state.s128;

    this.state.s128 = this.state.s75 & ~this.state.s128;

    this.state.s0 = this.state.s48 ^ this.state.s0;

    this.state.s167 = this.state.s0 ^ this.state.s167;

    this.state.s167 = this.state.s117 & ~this.state.s167;

    this.state.s0 = this.state.s154 & this.state.s48;

    // s71 still holds s161 & s129 from above, which is disjoint from s0, so s0 becomes s71 | (s154
    // & s48).
    this.state.s0 = this.state.s71 ^ this.state.s0;

    this.state.s16 = this.state.s0 ^ this.state.s16;

    this.state.s16 = this.state.s117 & ~this.state.s16;

    this.state.s16 = this.state.s62 ^ this.state.s16;

    this.state.s62 = this.state.s19 & ~this.state.s0;

    this.state.s62 = this.state.s58 ^ this.state.s62;

    this.state.s167 = this.state.s62 ^ this.state.s167;

    this.state.s167 = this.state.s75 & this.state.s167;

    this.state.s62 = this.state.s129 & ~this.state.s19;

    this.state.s58 = this.state.s161 ^ this.state.s129;

    // s71 is reused here, now that its earlier role as s161 & s129 is finished.
    this.state.s71 = this.state.s154 & ~this.state.s58;

    this.state.s94 = this.state.s58 ^ this.state.s154;

    this.state.s131 = this.state.s94 ^ this.state.s131;

    this.state.s94 = this.state.s154 & ~this.state.s58;

    this.state.s94 = this.state.s48 ^ this.state.s94;

    this.state.s94 ^= this.state.s19;

    this.state.s107 = this.state.s58 ^ this.state.s107;

    this.state.s160 = this.state.s107 ^ this.state.s160;

    this.state.s102 = this.state.s160 ^ this.state.s102;

    this.state.s102 = this.state.s75 & ~this.state.s102;

    this.state.s160 = this.state.s19 & ~this.state.s129;

    this.state.s160 = this.state.s0 ^ this.state.s160;

    this.state.s160 = this.state.s117 & this.state.s160;

    this.state.s0 = this.state.s129 | this.state.s161;

    this.state.s155 = this.state.s0 ^ this.state.s155;

    this.state.s62 = this.state.s155 ^ this.state.s62;

    this.state.s160 = this.state.s62 ^ this.state.s160;

    this.state.s167 = this.state.s160 ^ this.state.s167;

    this.state.s24 = this.state.s167 ^ this.state.s24;

    this.state.s167 = this.state.s24 & ~this.state.s86;

    // s24 ^ (s24 & ~s86) reduces to s24 & s86, which is then widened by s76.
    this.state.s167 = this.state.s24 ^ this.state.s167;

    this.state.s167 = this.state.s76 | this.state.s167;

    this.state.s160 = this.state.s24 ^ this.state.s2;

    this.state.s62 = this.state.s135 & this.state.s160;

    this.state.s62 = this.state.s2 ^ this.state.s62;

    this.state.s155 = this.state.s160 ^ this.state.s135;

    this.state.s107 = this.state.s149 | this.state.s160;

    this.state.s58 = this.state.s135 & this.state.s160;

    this.state.s48 = this.state.s135 & this.state.s24;

    this.state.s103 = this.state.s2 | this.state.s24;

    this.state.s103 = this.state.s135 & ~this.state.s103;

    this.state.s103 &= ~this.state.s149;

    this.state.s67 = this.state.s24 & this.state.s2;

    this.state.s130 = this.state.s135 & this.state.s67;

    this.state.s130 = this.state.s67 ^ this.state.s130;

    this.state.s107 = this.state.s130 ^ this.state.s107;

    this.state.s107 = this.state.s40 & ~this.state.s107;

    this.state.s107 = this.state.s32 | this.state.s107;

    this.state.s130 &= ~this.state.s149;

    this.state.s158 = this.state.s149 | this.state.s67;

    this.state.s158 = this.state.s155 ^ this.state.s158;

    this.state.s67 &= ~this.state.s149;

    this.state.s67 = this.state.s62 ^ this.state.s67;

    this.state.s67 = this.state.s40 & ~this.state.s67;

    this.state.s155 = this.state.s24 & ~this.state.s159;

    this.state.s153 = this.state.s155 ^ this.state.s86;

    this.state.s153 &= ~this.state.s76;

    this.state.s28 = this.state.s86 | this.state.s155;

    // (s86 | s155) ^ s155 gives s86 & ~s155.
    this.state.s28 = this.state.s155 ^ this.state.s28;

    this.state.s153 = this.state.s28 ^ this.state.s153;

    this.state.s28 = this.state.s155 & ~this.state.s86;

    // s155 is s24 & ~s159, so s159 | s155 equals s159 | s24. s18, derived from it, is kept until
    // the very last line.
    this.state.s81 = this.state.s159 | this.state.s155;

    this.state.s64 = this.state.s81 & ~this.state.s86;

    this.state.s18 = this.state.s81 ^ this.state.s86;

    this.state.s119 = this.state.s76 | this.state.s18;

    this.state.s119 = this.state.s64 ^ this.state.s119;

    this.state.s119 &= ~this.state.s32;

    this.state.s81 &= ~this.state.s86;

    this.state.s140 = this.state.s24 & ~this.state.s86;

    this.state.s95 = this.state.s86 | this.state.s24;

    this.state.s97 = this.state.s24 & ~this.state.s86;

    this.state.s74 = this.state.s2 & ~this.state.s24;

    this.state.s103 = this.state.s74 ^ this.state.s103;

    this.state.s67 = this.state.s103 ^ this.state.s67;

    this.state.s67 &= ~this.state.s32;

    this.state.s103 = this.state.s135 & this.state.s74;

    this.state.s103 &= ~this.state.s149;

    this.state.s120 = this.state.s149 & this.state.s74;

    this.state.s74 = this.state.s2 & ~this.state.s74;

    this.state.s58 = this.state.s74 ^ this.state.s58;

    this.state.s25 = this.state.s135 & ~this.state.s74;

    this.state.s25 = this.state.s160 ^ this.state.s25;

    this.state.s25 = this.state.s149 | this.state.s25;

    this.state.s48 = this.state.s74 ^ this.state.s48;

    this.state.s74 = this.state.s135 & ~this.state.s24;

    this.state.s130 = this.state.s74 ^ this.state.s130;

    this.state.s130 = this.state.s40 & ~this.state.s130;

    this.state.s130 = this.state.s158 ^ this.state.s130;

    this.state.s67 = this.state.s130 ^ this.state.s67;

    this.state.s67 ^= this.state.s19;

    this.state.s130 = this.state.s67 & ~this.state.s123;

    this.state.s158 = this.state.s67 & this.state.s123;

    // s123 ^ (s67 & s123) gives s123 & ~s67. Further down, s123 ^ (s67 & ~s123) gives s123 | s67.
    this.state.s158 = this.state.s123 ^ this.state.s158;

    this.state.s74 = this.state.s67 & this.state.s123;

    this.state.s136 = this.state.s67 & ~this.state.s123;

    this.state.s136 = this.state.s123 ^ this.state.s136;

    this.state.s171 = this.state.s67 & this.state.s123;

    this.state.s83 = this.state.s24 ^ this.state.s159;

    this.state.s97 = this.state.s83 ^ this.state.s97;

    this.state.s170 = this.state.s97 & ~this.state.s76;

    this.state.s170 = this.state.s32 | this.state.s170;

    this.state.s83 ^= this.state.s86;

    this.state.s49 = this.state.s83 ^ this.state.s49;

    this.state.s83 = this.state.s159 & ~this.state.s24;

    this.state.s168 = this.state.s86 | this.state.s83;

    this.state.s93 = this.state.s168 ^ this.state.s93;

    this.state.s168 = this.state.s93 & ~this.state.s32;

    // s93 ^ (s93 & ~s32) reduces to s93 & s32, which then clears the positions where s164 is set.
    this.state.s168 = this.state.s93 ^ this.state.s168;

    this.state.s168 = this.state.s164 & ~this.state.s168;

    this.state.s140 = this.state.s83 ^ this.state.s140;

    this.state.s167 = this.state.s140 ^ this.state.s167;

    this.state.s167 = this.state.s32 | this.state.s167;

    this.state.s167 = this.state.s49 ^ this.state.s167;

    this.state.s168 = this.state.s167 ^ this.state.s168;

    this.state.s41 = this.state.s168 ^ this.state.s41;

    this.state.s140 = this.state.s76 & ~this.state.s140;

    this.state.s140 = this.state.s32 | this.state.s140;

    this.state.s81 = this.state.s83 ^ this.state.s81;

    this.state.s168 = this.state.s83 ^ this.state.s86;

    this.state.s168 = this.state.s76 & ~this.state.s168;

    this.state.s168 = this.state.s97 ^ this.state.s168;

    this.state.s140 = this.state.s168 ^ this.state.s140;

    this.state.s28 = this.state.s83 ^ this.state.s28;

    this.state.s98 = this.state.s28 ^ this.state.s98;

    this.state.s170 = this.state.s98 ^ this.state.s170;

    // s83 is s159 & ~s24, so s159 & ~s83 reduces to s159 & s24.
    this.state.s83 = this.state.s159 & ~this.state.s83;

    this.state.s1 = this.state.s83 ^ this.state.s1;

    this.state.s1 = this.state.s76 & this.state.s1;

    this.state.s1 = this.state.s64 ^ this.state.s1;

    this.state.s119 = this.state.s1 ^ this.state.s119;

    this.state.s119 &= ~this.state.s164;

    this.state.s119 = this.state.s140 ^ this.state.s119;

    this.state.s154 = this.state.s119 ^ this.state.s154;

    this.state.s119 = this.state.s123 & ~this.state.s154;

    this.state.s74 = this.state.s119 ^ this.state.s74;

    this.state.s119 = this.state.s154 ^ this.state.s123;

    // s1, s64 and s98 all start as s67 & (s154 ^ s123). Each is then combined with a different
    // field.
    this.state.s1 = this.state.s67 & this.state.s119;

    this.state.s1 = this.state.s154 ^ this.state.s1;

    this.state.s64 = this.state.s67 & this.state.s119;

    this.state.s64 = this.state.s123 ^ this.state.s64;

    this.state.s98 = this.state.s67 & this.state.s119;

    this.state.s28 = this.state.s33 & ~this.state.s154;

    this.state.s168 = this.state.s154 & this.state.s123;

    this.state.s97 = this.state.s67 & ~this.state.s168;

    this.state.s167 = this.state.s123 & ~this.state.s168;

    // s168 is s154 & s123, so s123 & ~s168 equals s123 & ~s154. The result keeps s67 only where
    // that is 0.
    this.state.s167 = this.state.s67 & ~this.state.s167;

    this.state.s49 = this.state.s33 & this.state.s154;

    this.state.s93 = this.state.s154 | this.state.s123;

    this.state.s60 = this.state.s67 & this.state.s93;

    this.state.s60 = this.state.s119 ^ this.state.s60;

    this.state.s171 = this.state.s93 ^ this.state.s171;

    this.state.s6 = this.state.s67 & ~this.state.s93;

    this.state.s172 = this.state.s67 & this.state.s93;

    this.state.s172 = this.state.s123 ^ this.state.s172;

    this.state.s173 = this.state.s93 ^ this.state.s67;

    this.state.s97 = this.state.s93 ^ this.state.s97;

    this.state.s174 = this.state.s93 & ~this.state.s123;

    // s93 & ~s123 equals s154 & ~s123, since s93 is s154 | s123. s174 keeps the s67 bits outside
    // that set.
    this.state.s174 = this.state.s67 & ~this.state.s174;

    this.state.s175 = this.state.s67 & ~this.state.s93;

    this.state.s175 = this.state.s154 ^ this.state.s175;

    this.state.s176 = this.state.s154 & ~this.state.s123;

    this.state.s98 = this.state.s176 ^ this.state.s98;

    this.state.s177 = this.state.s67 & this.state.s176;

    this.state.s167 = this.state.s176 ^ this.state.s167;

    this.state.s176 = this.state.s67 & this.state.s176;

    this.state.s176 = this.state.s93 ^ this.state.s176;

    this.state.s95 = this.state.s83 ^ this.state.s95;

    this.state.s83 = this.state.s95 & ~this.state.s76;

    this.state.s83 = this.state.s81 ^ this.state.s83;

    this.state.s83 = this.state.s32 | this.state.s83;

    this.state.s95 &= ~this.state.s76;

    this.state.s95 = this.state.s86 ^ this.state.s95;

    this.state.s95 = this.state.s32 | this.state.s95;

    this.state.s95 = this.state.s153 ^ this.state.s95;

    this.state.s95 = this.state.s164 & this.state.s95;

    this.state.s95 = this.state.s170 ^ this.state.s95;

    this.state.s84 = this.state.s95 ^ this.state.s84;

    // s95's earlier value, s86 | s24, was last read when s84 was updated, so it can now hold s24 &
    // ~s2.
    this.state.s95 = this.state.s24 & ~this.state.s2;

    this.state.s170 = this.state.s135 & this.state.s95;

    this.state.s170 = this.state.s95 ^ this.state.s170;

    this.state.s153 = this.state.s40 & ~this.state.s170;

    this.state.s81 = this.state.s149 | this.state.s95;

    this.state.s81 = this.state.s48 ^ this.state.s81;

    this.state.s81 = this.state.s40 & this.state.s81;

    this.state.s81 = this.state.s170 ^ this.state.s81;

    this.state.s81 = this.state.s32 | this.state.s81;

    this.state.s170 = this.state.s135 & ~this.state.s95;

    this.state.s48 = this.state.s2 | this.state.s95;

    // s48 is s2 | (s24 & ~s2), which equals s2 | s24, before the XOR with s135.
    this.state.s178 = this.state.s48 ^ this.state.s135;

    this.state.s103 = this.state.s178 ^ this.state.s103;

    this.state.s103 = this.state.s40 & this.state.s103;

    this.state.s170 = this.state.s48 ^ this.state.s170;

    this.state.s170 &= ~this.state.s149;

    this.state.s170 = this.state.s58 ^ this.state.s170;

    this.state.s77 = this.state.s48 ^ this.state.s77;

    this.state.s48 = this.state.s135 & ~this.state.s95;

    // s95 ^ (s135 & ~s95) equals s95 | s135, which is then masked by s149.
    this.state.s48 = this.state.s95 ^ this.state.s48;

    this.state.s48 &= this.state.s149;

    this.state.s48 = this.state.s160 ^ this.state.s48;

    this.state.s153 = this.state.s48 ^ this.state.s153;

    this.state.s81 = this.state.s153 ^ this.state.s81;

    this.state.s15 = this.state.s81 ^ this.state.s15;

    this.state.s81 = this.state.s24 & ~this.state.s86;

    this.state.s81 = this.state.s155 ^ this.state.s81;

    this.state.s81 = this.state.s76 | this.state.s81;

    // This is the last write. s81 ends as s18 ^ (s76 | (s155 ^ (s24 & ~s86))), with s18 = (s159 |
    // s24) ^ s86. Whatever each field holds after this line is what the shared state keeps.
    this.state.s81 = this.state.s18 ^ this.state.s81;
  }
}
