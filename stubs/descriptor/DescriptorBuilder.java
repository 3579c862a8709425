// Stand-in for Firebase encoders' FieldDescriptor.Builder (not served here); nothing encodes here.
package descriptor;

public final class DescriptorBuilder {
    public DescriptorBuilder(String name, int kind) {
    }
}
