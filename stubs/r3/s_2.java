// Stand-in for Glide model-loading internals named by the app's merged callback classes (the served Glide keeps these under other names): a model loader.
package r3;

public interface s_2 {
}
