/*
 * Plain holder of an address's contact and location text fields.
 */
package app.model;

public class AddressInfo
{
    public String name, phone, street, city, country;
}
