// Stand-in for libphonenumber's metadata key provider (libphonenumber internal): the key of a region's metadata.
package resolver;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

public interface ConfigResolver {
    Object getMetadata(PhoneMetadata metadata);
}
