// Stand-in for Glide model-loading internals named by the app's merged callback classes (the served Glide keeps these under other names): the factory of all registered loaders.
package r3;

public class y_2 {
}
