package unnamed;

public final class Sentence {
    public String name;
    public String value;
    public String key;
    public String code;
    public long start;
    public long end;
    public int index;
    public int count;

}
