package unnamed;

public interface MessageMarker extends JobElement {
}
