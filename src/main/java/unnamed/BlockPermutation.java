package unnamed;

/** A circuit that updates a shared {@link BitsliceState} in place; the byte arrays are not used. */
interface BlockPermutation {
   void permute(byte[] input, byte[] output);
}
