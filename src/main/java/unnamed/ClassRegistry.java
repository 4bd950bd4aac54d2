package unnamed;

// Interface defining a class registry
public interface ClassRegistry {

    // Check if the class is registered
    boolean isRegistered(Class<?> cls);

    // Retrieve the info registered for the class
    ProtoMessageInfo findInstance(Class<?> className);
}
