/*
 * Verifies a license file and prints what it reports: the file named by the first non-empty
 * argument, or the default name, is streamed into LicenseUtil, then the probation flag and each
 * hardware, customer and error entry is printed as "key is value". Any exception is caught once
 * and printed as a stack trace, ending the run.
 */
package com.lorvatix.license.check;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class Server
{
    public static String LICENSE_FILE = "194.dat";

    public static void main(String[] args){
    	
            LicenseUtil licenseVerify = new LicenseUtil();
    
            // A null or empty first argument leaves the default file name in place.
            if (args.length > 0 && args[0] != null && !args[0].equals("")) LICENSE_FILE = args[0];
            try {

                InputStream in = new FileInputStream(LICENSE_FILE);
                licenseVerify.verifyLicense(in);
                in.close();
                // Prints the probation flag before any property listings.
                System.out.println(licenseVerify.isProbation());
                Properties hard = licenseVerify.getHardinfoProp();
                // Properties keys come back in hashtable order, not file order.
                Enumeration eHard = hard.keys();
                while (eHard.hasMoreElements()){
                  String key = eHard.nextElement().toString();
                  System.out.println(key+" is "+hard.getProperty(key));
                }
                
                Properties customers = licenseVerify.getCustomerProp();
                Enumeration eCustome = customers.keys();
                while(eCustome.hasMoreElements()){
                  String key = eCustome.nextElement().toString();
                  System.out.println(key + " is " + customers.getProperty(key));
                }
                // Error entries print after all properties.
                Map errors = licenseVerify.getErrors();
                Iterator iteraError = errors.keySet().iterator();
                while(iteraError.hasNext()){
                  String key = iteraError.next().toString();
                  System.out.println(key + " is " + errors.get(key));
                }
            }
            catch (Exception e) {
              e.printStackTrace();
            }
    }
}
