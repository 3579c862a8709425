// Stand-in for Firebase encoders' FieldDescriptor.Builder (not served here).
package descriptor;

public final class DescriptorBuilder {
    public final String name;

    public DescriptorBuilder(String name, int kind) {
        this.name = name;
    }
}
