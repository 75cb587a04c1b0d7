# Rewrites one AAR's res/ into what aapt1 reads: macros expanded, fractions typed, inline <aapt:attr> split out.
import os, re, sys
from xml.dom import minidom
NS={'xmlns:android':'http://schemas.android.com/apk/res/android','xmlns:app':'http://schemas.android.com/apk/res-auto'}
files=[os.path.join(r,f) for r,_,fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
rd=lambda f: open(f,encoding='utf-8').read()
def wr(f,s): open(f,'w',encoding='utf-8').write(s)
macros={}
for f in [f for f in files if '/values' in f]:
    s=rd(f)
    for n,v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>',s,re.S): macros[n]=v.strip()
    s=re.sub(r'\s*<macro name="[^"]+">.*?</macro>','',s,flags=re.S)
    wr(f,re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>',r'<item name="\1" type="dimen" format="fraction">\2</item>',s))
exp=lambda v,d=0: re.sub(r'@macro/([\w.]+)',lambda m: exp(macros[m.group(1)],d+1),v) if d<20 else v
for f in files:
    s=rd(f)
    if '@macro/' in s: wr(f,s:=exp(s))
    if 'aapt:attr' not in s: continue
    doc=minidom.parseString(s.encode()); d=os.path.dirname(f)
    typ=os.path.basename(d).split('-')[0]; base=os.path.basename(f)[:-4]; n=0
    while inner:=[e for e in doc.getElementsByTagName('aapt:attr') if not e.getElementsByTagName('aapt:attr')]:
        e=inner[0]; c=[x for x in e.childNodes if x.nodeType==x.ELEMENT_NODE][0]
        name='%s_inline_%d'%(base,n); n+=1
        for k,v in NS.items():
            if not c.hasAttribute(k): c.setAttribute(k,v)
        wr(os.path.join(d,name+'.xml'),'<?xml version="1.0" encoding="utf-8"?>\n'+c.toxml())
        e.parentNode.setAttribute(e.getAttribute('name'),'@%s/%s'%(typ,name)); e.parentNode.removeChild(e)
    wr(f,doc.toxml())
