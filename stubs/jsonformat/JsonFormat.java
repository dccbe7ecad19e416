// Part of the kotlinx-serialization stand-in (library not in the build): the JSON format settings; useAlternativeNames says whether alternative names are read.
package jsonformat;

public class JsonFormat {
    public boolean useAlternativeNames = true;
}
