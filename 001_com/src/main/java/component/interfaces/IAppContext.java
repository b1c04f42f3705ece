package component.interfaces;

/**
 * The app context that ComponentTransfer.loadAppContext creates by reflection from its registered
 * class name; it calls none of its members.
 */
public interface IAppContext {
}
