// Stand-in for Carbon's empty item transformer, which leaves a row's item as it is.
package bind;

public enum DefaultViewStyle {
    DEFAULT
}
