package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK, which no registry serves: the address parts of a location,
 * built with {@link Builder} as in the SDK.
 */
public class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String address;

    private Address(Builder b) {
        province = b.province;
        city = b.city;
        district = b.district;
        address = b.address;
    }

    @Override
    public String toString() {
        return address != null ? address : "";
    }

    public static class Builder {
        private String province;
        private String city;
        private String district;
        private String address;

        public Builder province(String v) { province = v; return this; }
        public Builder city(String v) { city = v; return this; }
        public Builder district(String v) { district = v; return this; }
        public Builder address(String v) { address = v; return this; }

        public Address build() {
            return new Address(this);
        }
    }
}
