package app.practice.review;

public class PracticeActivityHost
{
    /**
     * Marker type with no methods. The callbacks cast its implementations to Practice_2.
     */
    public interface PracticeView
    {

    }
}
