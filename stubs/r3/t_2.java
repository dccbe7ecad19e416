// Stand-in for Glide model-loading internals named by the app's merged callback classes (the served Glide keeps these under other names): builds a model loader.
package r3;

public interface t_2 {
    s_2 o(y_2 factory);
}
