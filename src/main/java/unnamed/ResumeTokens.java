package unnamed;

public abstract class ResumeTokens {
    public static final Marker RESUME_TOKEN = new Marker("RESUME_TOKEN", false, 17);
}
