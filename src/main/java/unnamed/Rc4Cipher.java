/*
 * Implements the RC4 stream cipher: createKeyState runs key scheduling to build a 256-entry
 * permutation, and applyKeystream runs the generation loop, XORing each byte with the next
 * keystream value. decrypt chains the two with a built-in key string. Because index, sum and the
 * table are written back into Rc4State, one state carries its keystream across calls, and
 * encrypting and decrypting are the same operation.
 */
package unnamed;

public class Rc4Cipher {

    /**
     * RC4状态
     */
    public static class Rc4State {
        //rc4状态
        public int[] state;
        //索引
        public int index;
        //第二索引
        public int sum;

        public Rc4State() {
            super();
            state = new int[256];
        }
    }

    /*
     *解密数据
     * @param data 要解密的数据
     * @return 解密的数据
     */
    public static byte[] decrypt(byte[] data) {
        if (data == null)
            return null;
        Rc4State rc4State = createKeyState("RC4_KEY_PLACEHOLDER");
        if (rc4State == null)
            return null;
        byte[] result = applyKeystream(data, rc4State);
        return result;
    }

    static public Rc4State createKeyState(String key) {
        if (key != null) {
            char[] keyChars = key.toCharArray();
            int j;
            Rc4State state = new Rc4State();
            for (int i = 0; i < 256; i++)
                state.state[i] = ((int) i);
            state.index = 0;
            state.sum = 0;
            int i;
            for (i = j = 0; i < 256; i++) {
                try {
                    int temp = state.state[i];
                    // Key characters count as their UTF-16 values, reduced mod 256 with the sum;
                    // e.g. j 0, key char 'A' (65), temp 0 gives j 65. An empty key makes this
                    // modulo divide by zero, which is caught and yields null.
                    j = (j + keyChars[i % keyChars.length] + temp) % 256;
                    state.state[i] = state.state[j];
                    state.state[j] = temp;
                } catch (Exception e) {
                    return null;
                }
            }
            return state;
        }
        return null;
    }

    static public byte[] applyKeystream(byte[] data, Rc4State rc4State) {
        if (data != null && rc4State != null) {
            int rc4Index = rc4State.index;
            int rc4Sum = rc4State.sum;

            for (int i = 0; i < data.length; i++) {
                //索引递增
                rc4Index++;
                // The index is incremented before use, so the first byte uses slot 1, not 0.
                rc4Index %= 256;
                //交换
                int temp = rc4State.state[rc4Index];
                rc4Sum = (rc4Sum + temp) % 256;
                rc4State.state[rc4Index] = rc4State.state[rc4Sum];
                rc4State.state[rc4Sum] = temp;
                //伪随机数产生
                int temp2 = (rc4State.state[rc4Index] + temp) % 256;
                //生成密钥流
                int n = rc4State.state[temp2];
                //异或
                data[i] = (byte) (data[i] ^ n);
            }
            // Saving both counters lets a later call continue the same keystream.
            rc4State.index = rc4Index;
            rc4State.sum = rc4Sum;
            return data;
        }
        return null;
    }

}
