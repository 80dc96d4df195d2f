npm i @capacitor/android@6.2.2
mkdir -p target
cd target
c=../node_modules/@capacitor/android/capacitor/src/main d=target/dependency m=../src/main
printf '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar)" >pom.xml
mvn -q dependency:copy-dependencies
for a in $d/*.aar $c;do
e=${a%.aar};unzip -qo $a -d $e
unzip -qo $e/classes.jar -d classes
[ -d $e/res ]&&aapt2 compile --dir $e/res -o $e.zip
p=$p$(sed -n 's/.*package="\([^"]*\).*/\1:/p' $e/AndroidManifest.xml)
done
aapt2 compile --dir $m/res -o $d/a.zip
aapt2 link -o app.apk -I $d/android-all* --manifest $m/AndroidManifest.xml -A $c/assets -A $m/assets --java gen --extra-packages ${p}com.getcapacitor.android $d/*.zip $c.zip
javac -d classes -cp "classes:$d/*" $(find $c/java gen ../src -name *.java ! -path "gen/ru*")
java -cp "classes:$d/*:../src/test/resources" org.junit.runner.JUnitCore ru.valrovan.app.MainActivityTest
