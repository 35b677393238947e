package unnamed;

public class StringTable {
    public static final String[] indexTable = {""};
    public static final String[] chunkTable = {""};
    public static final String[] charTable = {""};

    /**
     * Rebuilds string number {@code idx}. Its start and end positions in the chunk table are
     * 32-bit values stored as char pairs in the index table (4096 entries per block). Each chunk
     * entry points into the char table (8192 chars per block).
     */
    public static String decodeString(int idx) {
        int lowBlock = idx / 4096;
        int lowOffset = idx % 4096;
        int highBlock = (idx + 1) / 4096;
        int highOffset = (idx + 1) % 4096;
        String indexBlockLow = indexTable[lowBlock];
        String indexBlockHigh = indexTable[highBlock];
        int indexLow = (indexBlockLow.charAt(lowOffset * 2) & 0xFFFF) | ((indexBlockLow.charAt(lowOffset * 2 + 1) & 0xFFFF) << 16);
        int indexHigh = (indexBlockHigh.charAt(highOffset * 2) & 0xFFFF) | ((indexBlockHigh.charAt(highOffset * 2 + 1) & 0xFFFF) << 16);
        int charCount = indexHigh - indexLow;
        char[] arrayOfChar = new char[charCount];
        for(int want_c = 0; want_c < charCount; want_c++)
        {
            int tab_index = indexLow + want_c;
            int chunkTableBlock    = tab_index / 8192;
            int chunkTableIndex    = tab_index % 8192;
            int block_c = chunkTable[chunkTableBlock].charAt(chunkTableIndex) & 0xFFFF;
            int charTableBlock = block_c / 8192;
            int charTableIndex = block_c % 8192;
            arrayOfChar[want_c] = charTable[charTableBlock].charAt(charTableIndex);
        }
        return new String(arrayOfChar);
    }
}
