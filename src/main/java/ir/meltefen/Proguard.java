package ir.meltefen;

/**
 * Marker interface.
 */
public interface Proguard {
    
}
