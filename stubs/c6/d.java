// Part of the Google Play services stand-in (dynamite modules, not served here): the chosen version, b local, c remote, d the choice (-1 local, 1 remote, 0 none).
package c6;

public final class d {
    public int b;
    public int c;
    public int d;
}
