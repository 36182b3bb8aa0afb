package unnamed;

public final class ByteRangeSegment extends Segment {

  public final short start;
  public final short length;

  public ByteRangeSegment(Segment parent, int start, int length) {
    super(parent);
    // Values above 32767 wrap when cast to short.
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void writeBytes(BitArray result, byte[] text) {
    for (int i = 0; i < length; i++) {

      //Add a switch latch if we are at the beginning or have reached the maximum length one
      if(i == 0 || (i == 31 && length <= 62)) {
        result.appendBits(31, 5); //Switch byte coding
        if(length > 62) {
          result.appendBits(length - 31, 16); //write very long stream of bytes
        }
        else {
          if(i == 0) {
            result.appendBits(Math.min(length, 31), 5); //write short streams of bytes
          }
          else {
            result.appendBits(length - 31, 5); //write short streams of bytes
          }
        }
      }
      // write the byte itself
      result.appendBits(text[start + i], 8);
    }
  }

  @Override
  public String toString() {
    // Shows the inclusive end index: start 5 with length 3 prints <5::7>.
    return "<" + start + "::" + (start + length - 1) + '>';
  }
}
