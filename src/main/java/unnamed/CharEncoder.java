package unnamed;

public final class CharEncoder extends C40Encoder {
    @Override
    public int getFlagValue() {
        return 2;
    }

    @Override
    public int encodeChar(char ch, StringBuilder sb) {
        if(ch == 32) {
            sb.append('\u0003');
            return 1;
        } else if(ch >= 48 && ch <= 57) {
            sb.append((char)(ch - 44));
            return 1;
        } else if(ch >= 97 && ch <= 122) {
            sb.append((char)(ch - 83));
            return 1;
        } else if(ch >= 0 && ch <= 31) {
            sb.append('\u0000');
            sb.append(ch);
            return 2;
        } else if(ch >= 33 && ch <= 47) {
            sb.append('\u0001');
            sb.append((char)(ch - 33));
            return 2;
        } else if(ch >= 58 && ch <= 64) {
            sb.append('\u0001');
            sb.append((char)(ch - 43));
            return 2;
        } else if(ch >= 91 && ch <= 95) {
            sb.append('\u0001');
            sb.append((char)(ch - 69));
            return 2;
        } else if(ch == 96) {
            sb.append('\u0002');
            sb.append((char)(ch - 96));
            return 2;
        } else if(ch >= 65 && ch <= 90) {
            sb.append('\u0002');
            sb.append((char)(ch - 64));
            return 2;
        } else if(ch >= 123 && ch <= 127) {
            sb.append('\u0002');
            sb.append((char)(ch - 96));
            return 2;
        } else if(ch >= 128) {
            sb.append("\u0001\u001e");
            return 2 + this.encodeChar((char)(ch - 128), sb);
        } else {
            HighLevelEncodeUtil.throwIllegalChar(ch);
            return -1;
        }
    }
}
