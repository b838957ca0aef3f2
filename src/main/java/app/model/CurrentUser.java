package app.model;

import java.io.Serializable;

/**
 * Serializable holder of a volunteer's id and name, read from preferences under "current_user".
 */
public class CurrentUser implements Serializable
{
    public String volunteerId, name;
}
