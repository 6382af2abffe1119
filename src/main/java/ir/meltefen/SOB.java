package ir.meltefen;

/**
 * Marker interface extending {@link Proguard}.
 */
public interface SOB extends Proguard {

}
