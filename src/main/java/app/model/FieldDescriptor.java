/*
 * A value object pairing a name with a map of properties. Equality and hash use both, so
 * descriptors with the same name but different properties are distinct. ofName gives an empty,
 * immutable property map, while newBuilder hands off to DescriptorBuilder.
 */
package app.model;

import java.util.Collections;
import java.util.Map;

import descriptor.DescriptorBuilder;

public final class FieldDescriptor
{
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties)
  {
    this.name = name;
    this.properties = properties;
  }

  public static DescriptorBuilder newBuilder(String name)
  {
    return new DescriptorBuilder(name, 2);
  }

  public static FieldDescriptor ofName(String name)
  {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean result = true;
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof FieldDescriptor))
    {
      return false;
    }
    FieldDescriptor other = (FieldDescriptor) o;
    String otherName = other.name;
    return !this.name.equals(otherName) ||
      !properties.equals(other.properties) ? false : result;
  }

  @Override
  public final int hashCode()
  {
    // The hash is 31 times the name hash plus the properties hash, consistent with equals.
    int hash = name.hashCode() * 31;
    return properties.hashCode() + hash;
  }

  @Override
  public final String toString()
  {
    // Only the property values are printed; the keys are left out.
    return "FieldDescriptor{name=" +
      name + ", properties=" +
      properties.values() + "}";
  }
}
