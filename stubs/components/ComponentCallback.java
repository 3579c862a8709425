// Stand-in for a Firebase components callback interface that merged lambdas implement (not served
// here); nothing is called through it.
package components;

public interface ComponentCallback {
}
