set -e
command -v aapt || { apt-get update && apt-get install -y aapt; }
mvn -q test-compile
mkdir -p target/res/values
awk '/class [a-z]+ /{t=$5} /public static int/{n=$4;sub(/^Base_/,"Base.",n);sub(/Theme_/,"Theme.",n);sub(/;/,"",$6);if(t=="id")i=i"<item type=\"id\" name=\""n"\"/>";p=p"<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"} END{print "<resources>"i p"</resources>"}' src/main/java/com/ralnerex/science31117/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay -I $(find ~/.m2 -name 'android-all-14*.jar' | head -1) -F target/app.apk
unzip -p $(find ~/.m2 -name 'monitor-*.aar' | head -1) classes.jar | (cd target/test-classes && jar x)
mvn test
