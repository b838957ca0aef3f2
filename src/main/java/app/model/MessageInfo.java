package app.model;

/**
 * Plain holder pairing a title string with a message string.
 */
public class MessageInfo
{
    public String title, message;
}
