/*
 * Loads a license from a properties stream and splits it by key prefix: customer entries go to the
 * customer properties, and hardinfo entries go to the hardware properties, where each is checked
 * against the JVM system property of the same name and any mismatch is recorded as a message. The
 * getters return the state from the last verifyLicense call and return null before the first call.
 */
package com.lorvatix.license.check;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class LicenseUtil
{
    private boolean probation;
    private Properties hardinfoProp;
    private Properties customerProp;
    private Map errors;

    public void verifyLicense(InputStream in) throws Exception {
        Properties license = new Properties();
        license.load(in);
        // Boolean.valueOf yields false when the key is absent or its value is anything but "true",
        // ignoring case.
        probation = Boolean.valueOf(license.getProperty("probation")).booleanValue();
        hardinfoProp = new Properties();
        customerProp = new Properties();
        errors = new HashMap();
        Iterator keys = license.stringPropertyNames().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = license.getProperty(key);
            // Both prefixes are nine characters long, so substring(9) leaves the bare name; for
            // example, customer.id becomes id.
            if (key.startsWith("customer.")) customerProp.setProperty(key.substring(9), value);
            if (key.startsWith("hardinfo.")) {
                String name = key.substring(9);
                hardinfoProp.setProperty(name, value);
                String found = System.getProperty(name);
                if (!value.equals(found)) errors.put(name, "licensed for " + value + ", found " + found);
            }
        }
    }

    public boolean isProbation(){
        return probation;
    }

    public Properties getHardinfoProp(){
        return hardinfoProp;
    }

    public Properties getCustomerProp(){
        return customerProp;
    }

    public Map getErrors(){
        return errors;
    }
}
