#!/usr/bin/env python3
"""Build step (generate-sources): copies src/main/java, less the files that the pom's
excluded.sources lists, to target/sources for both compilers; puts the AARs that Maven copied to
target/aars on the class path, links the app's res/ with every AAR's res/ through Debian's aapt 1, and writes an R class
for the app and for each library package, and Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1])
excluded = set(sys.argv[2].split())
target = os.path.join(root, "target")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
res_copies = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")


def stubbed_classes():
    """Class files of the stand-ins in stubs/java (a .kt one's top-level classes), which take the place of the AARs' own."""
    stubs = os.path.join(root, "stubs", "java")
    found = set()
    for d, _, fs in os.walk(stubs):
        for f in fs:
            path = os.path.relpath(os.path.join(d, f), stubs)
            if f.endswith(".java"):
                found.add(path[:-len(".java")])
            elif f.endswith(".kt"):
                with open(os.path.join(d, f)) as src:
                    names = re.findall(r"(?m)^(?:\w+ )*(?:class|interface|object) (\w+)", src.read())
                found.update(os.path.join(os.path.dirname(path), n) for n in names)
    return found


def unzip_classes(aar, dest, skip=frozenset()):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(target, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry in ("META-INF/MANIFEST.MF",) \
                                or entry.endswith("module-info.class") \
                                or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", entry) \
                                or re.sub(r"(\$.*)?\.class$", "", entry) in skip:
                            continue
                        out = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(j.read(entry))
                os.remove(tmp)


def too_new(folder):
    return any(int(v) > 29 for v in re.findall(r"-v(\d+)", folder))


macros = {}


def read_aar(aar):
    """Copies the AAR's res/ minus folders for API > 29; returns (package, res dir, R.txt)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(res_copies, name)
    package, r_txt = None, None
    with zipfile.ZipFile(aar) as z:
        m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
        package = m.group(1).decode()
        if "R.txt" in z.namelist():
            r_txt = z.read("R.txt").decode()
        files = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for n in files:
            folder = n.split("/")[1]
            if too_new(folder):
                continue
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(z.read(n))
    if not os.path.isdir(os.path.join(out, "res")):
        return package, None, r_txt
    for xml in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
        text = open(xml, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
    return package, os.path.join(out, "res"), r_txt


def rewrite(res):
    """Rewrites an AAR's res copy into what aapt 1 reads."""
    ids = set()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        orig = text
        for _ in range(5):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        if "lStar" in text:
            text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
        ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', text))
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)
    values = os.path.join(res, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "aapt1_ids.xml"), "w") as f:
        f.write("<resources>\n")
        if any("lStar" in open(p, encoding="utf-8").read() for p in glob.glob(os.path.join(values, "*.xml"))):
            f.write('  <attr name="lStar" format="float"/>\n')
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write("</resources>\n")


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_library_r(package, r_txt, symbols):
    by_type = {}
    for line in r_txt.splitlines():
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        kind, type_, name = parts[0], parts[1], parts[2]
        key = (type_, name)
        if key not in symbols and "android_lStar" in name:
            key = (type_, name.replace("android_lStar", "lStar"))
        if key not in symbols:
            continue
        rows = by_type.setdefault(type_, {})
        rows[name] = (symbols[key][0], name, symbols[key][1])
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for type_, rows in sorted(by_type.items()):
            f.write("  public static final class %s {\n" % type_)
            for kind, name, value in rows.values():
                f.write("    public static %s %s = %s;\n" % (kind, name, value))
            f.write("  }\n")
        f.write("}\n")


def copy_sources():
    src = os.path.join(root, "src", "main", "java")
    out = os.path.join(target, "sources")
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel not in excluded:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(dirpath, name), os.path.join(out, rel))


def main():
    copy_sources()
    for d in (res_copies, gen):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aars", "test", "*.aar")))
                 if os.path.basename(a) not in names]
    libraries = []
    skip = stubbed_classes()
    for aar in main_aars:
        unzip_classes(aar, classes, skip)
        libraries.append(read_aar(aar))
    for aar in test_aars:
        unzip_classes(aar, test_classes)
    res_dirs = [res for _, res, _ in libraries if res]
    for res in res_dirs:
        rewrite(res)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(root, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    # aapt 1 takes one assets folder: the app's assets and every AAR's (e.g. threetenabp's TZDB.dat).
    assets = os.path.join(target, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    shutil.copytree(os.path.join(root, "src", "main", "assets"), assets)
    for aar in main_aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("assets/") and not n.endswith("/"):
                    out = os.path.join(assets, n[len("assets/"):])
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(z.read(n))
    cmd += ["-A", assets]
    os.makedirs(gen, exist_ok=True)
    r_txt_dir = os.path.join(target, "r-txt")
    os.makedirs(r_txt_dir, exist_ok=True)
    ap = os.path.join(target, "resources.ap_")
    cmd += ["-I", framework, "-J", gen, "--output-text-symbols", r_txt_dir, "-F", ap]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(r_txt_dir, "R.txt"))
    by_package = {}
    for package, _, r_txt in libraries:
        if r_txt and package != "com.quadara.android":
            by_package[package] = by_package.get(package, "") + r_txt + "\n"
    for package, r_txt in by_package.items():
        write_library_r(package, r_txt, symbols)
    config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % ap)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=com.quadara.android\n")


main()
