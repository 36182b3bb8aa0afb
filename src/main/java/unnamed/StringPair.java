package unnamed;

/**
 * A mutable pair of strings; both start null until set.
 */
public class StringPair {

    public String first;
    public String second;

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public void setSecond(String str) {
        this.second = str;
    }

    public void setFirst(String str) {
        this.first = str;
    }
}
