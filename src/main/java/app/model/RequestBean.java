package app.model;

import java.io.Serializable;

/**
 * Serializable request record, filled from list responses and passed between screens as an extra.
 */
public class RequestBean implements Serializable
{
    public String requestId, name, contact, address, description, status, image1, image2;
}
