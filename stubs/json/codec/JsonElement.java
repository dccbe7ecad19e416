// Stand-in for Gson's JsonElement as the decompiled Gson copy in json/codec uses it (the served Gson's JsonElement asks for deepCopy, which the copy lacks): the base of a JSON value.
package json.codec;

public abstract class JsonElement {
}
